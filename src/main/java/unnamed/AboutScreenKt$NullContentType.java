/*
 * Returns null for every argument; its shared instance gives each legal paragraph a null content
 * type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AboutScreenKt$NullContentType implements Function1 {
  public static final AboutScreenKt$NullContentType INSTANCE = new AboutScreenKt$NullContentType();

  @Override
  public final Void invoke(Object object) {
    return null;
  }
}
