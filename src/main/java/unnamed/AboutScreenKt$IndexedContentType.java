/*
 * Turns a per-element mapper into a per-index function: invoke unboxes the Number index, reads
 * that list element and maps it. buildLegalItems passes it as the lazy list's content-type lookup.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AboutScreenKt$IndexedContentType implements Function1 {
  public final Function1 mapper;
  public final List list;

  public AboutScreenKt$IndexedContentType(Function1 function1, List list) {
    super();
    this.mapper = function1;
    this.list = list;
  }

  public final Object forIndex(int index) {
    return this.mapper.invoke(this.list.get(index));
  }

  @Override
  public Object invoke(Object object) {
    return this.forIndex(((Number)object).intValue());
  }
}
