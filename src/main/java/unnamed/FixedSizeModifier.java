package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FixedSizeModifier extends LayoutElement {
   public FixedSizeModifier(int fixedWidth, int fixedHeight) {
      // both sizes packed into one long: width in the high 32 bits, height in the low 32 bits
      this.setMeasuredSize(PackedSize.of(fixedHeight & 0xffffffffL | (long) fixedWidth << 32));
   }

   @Override
   public int getIntrinsicSize(MeasureConstraints measurable) {
      // Every intrinsic query returns Integer.MIN_VALUE.
      return Integer.MIN_VALUE;
   }

   @Override
   public void layoutContent(long position, float layer, Function1<? super GraphicsLayerScope, Unit> block) {
   }
}
