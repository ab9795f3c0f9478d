/*
 * Reacts to pointer drags on the floating help button. invoke hands v67.L three callbacks. onDrag
 * folds each drag amount into the packed offset. saveDragPosition turns base plus offset into a
 * fraction of maxX and maxY, stores it in the saved holders and in preferences, then zeroes the
 * offset. resetDragOffset only zeroes it. The offset is one long with the X float bits in the
 * upper 32 bits and Y in the lower 32.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class HelpShortcutDragHandler implements PointerInputEventHandler {
    public final float maxX;
    public final float baseX;
    public final float maxY;
    public final float baseY;
    public final SharedPreferences preferences;
    public final mdf<gag> dragOffset;
    public final mbf savedX;
    public final mbf savedY;

    public HelpShortcutDragHandler(float maxX, float baseX, float maxY, float baseY, SharedPreferences preferences,
            mdf<gag> dragOffset, mbf savedX, mbf savedY) {
        this.maxX = maxX;
        this.baseX = baseX;
        this.maxY = maxY;
        this.baseY = baseY;
        this.preferences = preferences;
        this.dragOffset = dragOffset;
        this.savedX = savedX;
        this.savedY = savedY;
    }

    /**
     * Replaces the offset with gag.b.e(), the value HelpShortcut starts it with, and leaves the
     * saved fractions untouched.
     */
    public static oyp resetDragOffset(mdf offsetState) {
        UsageGuideKt.access$setPackedOffset(offsetState, gag.b.e());
        return oyp.a;
    }

    // Stores the dropped position as a fraction of the free space
    public static oyp saveDragPosition(float maxX, float baseX, float maxY, float baseY,
            SharedPreferences preferences, mdf offsetState, mbf savedXState, mbf savedYState) {
        // A free range of zero on an axis skips that axis, which avoids dividing by zero and keeps
        // the old saved fraction for it.
        if (maxX > 0.0F) {
            UsageGuideKt.access$setSavedX(savedXState,
                    bzi.H(baseX + Float.intBitsToFloat((int) (UsageGuideKt.access$getPackedOffset(offsetState) >> 32)),
                    0.0F, maxX) / maxX);
        }
        if (maxY > 0.0F) {
            UsageGuideKt.access$setSavedY(savedYState,
                    bzi.H(baseY + Float.intBitsToFloat((int) (UsageGuideKt.access$getPackedOffset(offsetState)
                    & 0xffffffffL)), 0.0F, maxY) / maxY);
        }
        // The offset is cleared here because the new fraction already contains it; keeping both
        // would add the drag twice when helpShortcutContent next computes base plus offset.
        UsageGuideKt.access$setPackedOffset(offsetState, gag.b.e());
        // The keys "x" and "y" are the ones HelpShortcut reads at start with -1 as default;
        // apply() does the write without blocking.
        preferences.edit().putFloat("x", UsageGuideKt.access$getSavedX(savedXState))
                .putFloat("y", UsageGuideKt.access$getSavedY(savedYState)).apply();
        return oyp.a;
    }

    public static oyp onDrag(mdf offsetState, qxh change, gag dragAmount) {
        change.a();
        // Combines the stored offset with dragAmount.B() through gag.w and stores the result, so
        // saveDragPosition later sees the sum over the whole drag.
        UsageGuideKt.access$setPackedOffset(offsetState,
                gag.w(UsageGuideKt.access$getPackedOffset(offsetState), dragAmount.B()));
        return oyp.a;
    }

    @Override
    public final Object invoke(byh pointerScope, j35<? super oyp> continuation) {
        Object result = v67.L(pointerScope, null,
                () -> saveDragPosition(maxX, baseX, maxY, baseY, preferences, dragOffset, savedX, savedY),
                () -> resetDragOffset(dragOffset),
                (z1a<qxh, gag, oyp>) (change, dragAmount) -> onDrag(dragOffset, change, dragAmount), continuation, 1,
                null);
        // A result equal to gyb.l() is returned as is; any other result is replaced by oyp.a.
        if (result == gyb.l()) {
            return result;
        }
        return oyp.a;
    }
}
