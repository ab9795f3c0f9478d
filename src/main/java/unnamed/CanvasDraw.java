/*
 * A singleton that forwards glyph and nine-patch drawing straight to android.graphics.Canvas with
 * unchanged arguments. Canvas.drawGlyphs exists only from API level 31, so drawGlyphs needs that
 * level.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;

public final class CanvasDraw {

    public static final CanvasDraw INSTANCE = new CanvasDraw();

    public final void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    /**
     * The Rect and RectF variants differ only in the type of the destination bounds.
     */
    public final void drawPatchRect(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public final void drawPatchRectF(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }
}
