/*
 * Turns a per-element mapper into a per-index function: invoke unboxes a Number index, reads that
 * list element and returns the mapper's result, so an out-of-range index throws from List.get.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AboutScreenKt$IndexedKey implements Function1 {
  public final Function1 mapper;
  public final List list;

  public AboutScreenKt$IndexedKey(Function1 function1, List list) {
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
