/*
 * Holds ten packed color values for a card and picks among them by enabled and hovered state.
 * Instances are immutable. copy returns a new object and treats 16 as "keep the current value",
 * while copyWithDefaults adds a bitmask that keeps chosen fields whatever the arguments say.
 * equals and hashCode both walk all ten fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardColors {
    public static final int DefaultIndex = 0;
    /**
     * Each color is a packed long, compared with ColorValue.y and hashed with ColorValue.K rather
     * than by raw value.
     */
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;
    public final long disabledBorderColor;
    public final long focusedColor;
    public final long focusedBorderColor;
    public final long hoverColor;
    public final long pressedColor;

    /**
     * Stores the values as given with no checks, so a 16 can be stored here; only copy gives 16 a
     * meaning.
     */
    public CardColors(long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, long focusedColor, long focusedBorderColor, long hoverColor, long pressedColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledBorderColor = disabledBorderColor;
        this.focusedColor = focusedColor;
        this.focusedBorderColor = focusedBorderColor;
        this.hoverColor = hoverColor;
        this.pressedColor = pressedColor;
    }

    public final long getContainerColor() {
        return this.containerColor;
    }

    public final long getContentColor() {
        return this.contentColor;
    }

    public final long getBorderColor() {
        return this.borderColor;
    }

    public final long getDisabledContainerColor() {
        return this.disabledContainerColor;
    }

    public final long getDisabledContentColor() {
        return this.disabledContentColor;
    }

    public final long getDisabledBorderColor() {
        return this.disabledBorderColor;
    }

    public final long getFocusedColor() {
        return this.focusedColor;
    }

    public final long getFocusedBorderColor() {
        return this.focusedBorderColor;
    }

    public final long getHoverColor() {
        return this.hoverColor;
    }

    public final long getPressedColor() {
        return this.pressedColor;
    }

    /**
     * Bits 1 through 512 of mask stand for containerColor through pressedColor in field order. A
     * set bit replaces that argument with this object's current value before copy runs. Example:
     * mask 3 keeps containerColor and contentColor and takes the other eight from the arguments,
     * where any 16 is again kept by copy.
     */
    public static CardColors copyWithDefaults(CardColors cardColors, long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, long focusedColor, long focusedBorderColor, long hoverColor, long pressedColor, int mask, Object obj) {
        return cardColors.copy((mask & 1) != 0 ? cardColors.containerColor : containerColor, (mask & 2) != 0 ? cardColors.contentColor : contentColor, (mask & 4) != 0 ? cardColors.borderColor : borderColor, (mask & 8) != 0 ? cardColors.disabledContainerColor : disabledContainerColor, (mask & 16) != 0 ? cardColors.disabledContentColor : disabledContentColor, (mask & 32) != 0 ? cardColors.disabledBorderColor : disabledBorderColor, (mask & 64) != 0 ? cardColors.focusedColor : focusedColor, (mask & 128) != 0 ? cardColors.focusedBorderColor : focusedBorderColor, (mask & 256) != 0 ? cardColors.hoverColor : hoverColor, (mask & 512) != 0 ? cardColors.pressedColor : pressedColor);
    }

    // A value of 16 (unspecified color) keeps the current color.
    public final CardColors copy(long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, long focusedColor, long focusedBorderColor, long hoverColor, long pressedColor) {
        // Each argument is checked on its own, so passing 16 for some and real colors for others
        // changes only the latter. The result always comes from the marker constructor, so it is a
        // new object even when nothing changes.
        if (containerColor == 16) {
            containerColor = this.containerColor;
        }
        if (contentColor == 16) {
            contentColor = this.contentColor;
        }
        if (borderColor == 16) {
            borderColor = this.borderColor;
        }
        if (disabledContainerColor == 16) {
            disabledContainerColor = this.disabledContainerColor;
        }
        if (disabledContentColor == 16) {
            disabledContentColor = this.disabledContentColor;
        }
        if (disabledBorderColor == 16) {
            disabledBorderColor = this.disabledBorderColor;
        }
        if (focusedColor == 16) {
            focusedColor = this.focusedColor;
        }
        if (focusedBorderColor == 16) {
            focusedBorderColor = this.focusedBorderColor;
        }
        if (hoverColor == 16) {
            hoverColor = this.hoverColor;
        }
        if (pressedColor == 16) {
            pressedColor = this.pressedColor;
        }
        return new CardColors(containerColor, contentColor, borderColor, disabledContainerColor, disabledContentColor, disabledBorderColor, focusedColor, focusedBorderColor, hoverColor, pressedColor, null);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. A null or non-CardColors returns false.
        // Otherwise all ten fields must match by ColorValue.y, and the check stops at the first
        // mismatch.
        if (this != other) {
            if (other == null || !(other instanceof CardColors)) {
                return false;
            }

            CardColors cardColors = (CardColors) other;
            if (!ColorValue.y(this.containerColor, cardColors.containerColor) || !ColorValue.y(this.contentColor, cardColors.contentColor) || !ColorValue.y(this.borderColor, cardColors.borderColor) || !ColorValue.y(this.disabledContainerColor, cardColors.disabledContainerColor) || !ColorValue.y(this.disabledContentColor, cardColors.disabledContentColor) || !ColorValue.y(this.disabledBorderColor, cardColors.disabledBorderColor) || !ColorValue.y(this.focusedColor, cardColors.focusedColor) || !ColorValue.y(this.focusedBorderColor, cardColors.focusedBorderColor) || !ColorValue.y(this.hoverColor, cardColors.hoverColor) || !ColorValue.y(this.pressedColor, cardColors.pressedColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ten K() values in field order with multiplier 31, the same fields and order
        // that equals checks.
        return (((((((((((((((((ColorValue.K(this.containerColor) * 31) + ColorValue.K(this.contentColor)) * 31) + ColorValue.K(this.borderColor)) * 31) + ColorValue.K(this.disabledContainerColor)) * 31) + ColorValue.K(this.disabledContentColor)) * 31) + ColorValue.K(this.disabledBorderColor)) * 31) + ColorValue.K(this.focusedColor)) * 31) + ColorValue.K(this.focusedBorderColor)) * 31) + ColorValue.K(this.hoverColor)) * 31) + ColorValue.K(this.pressedColor);
    }

    /**
     * Enabled returns containerColor; disabled returns disabledBorderColor.
     */
    public final long getColor(boolean isEnabled) {
        return isEnabled ? this.containerColor : this.disabledBorderColor;
    }

    /**
     * Enabled and hovered gives borderColor. Enabled only gives disabledContentColor. Hovered only
     * gives focusedBorderColor. Neither gives pressedColor.
     */
    public final long getTextColor(boolean isEnabled, boolean hovered) {
        return isEnabled ? hovered ? this.borderColor : this.disabledContentColor : hovered ? this.focusedBorderColor : this.pressedColor;
    }

    /**
     * Same shape as getTextColor: enabled and hovered gives contentColor, enabled only gives
     * disabledContainerColor, hovered only gives focusedColor, and neither gives hoverColor.
     */
    public final long getIconColor(boolean isEnabled, boolean hovered) {
        return isEnabled ? hovered ? this.contentColor : this.disabledContainerColor : hovered ? this.focusedColor : this.hoverColor;
    }

    /**
     * Overload used by copy. It only delegates, so both constructors build identical objects.
     */
    public CardColors(long containerColor, long contentColor, long borderColor, long disabledContainerColor, long disabledContentColor, long disabledBorderColor, long focusedColor, long focusedBorderColor, long hoverColor, long pressedColor, DefaultConstructorMarker marker) {
        this(containerColor, contentColor, borderColor, disabledContainerColor, disabledContentColor, disabledBorderColor, focusedColor, focusedBorderColor, hoverColor, pressedColor);
    }
}
