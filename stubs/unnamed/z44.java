// Stands in for R8's androidx.compose.runtime.Composable on decompiled Java methods (marker only).
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface z44 {
}
