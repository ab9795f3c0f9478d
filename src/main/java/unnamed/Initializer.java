/*
 * Lists the initializer classes a component depends on and creates its T from a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {

    List<Class<? extends Initializer<?>>> getDependencies();

    T create(Context context);
}
