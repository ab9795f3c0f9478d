/*
 * Holds one theme's color tokens as an immutable value: packed color longs, the terminal and retro
 * flags, an optional header image with its opacity and fallback, and two optional ColorValue
 * tokens. The masked constructor fills omitted tokens from other arguments or fixed colors, then
 * passes everything to the plain constructor, which only stores it. copy and copy$default rebuild
 * through that plain constructor without reapplying defaults. equals, hashCode and toString cover
 * all 32 fields in constructor order. Many alias getters return the same tokens under other names,
 * and a few getters compute colors from background luminance and the two flags instead of storing
 * them.
 */
package unnamed;

/**
 * Color tokens of the SMTH theme.
 */
public final class SmthColors {
    public static final int $stable = 0;
    private final long background;
    private final long card;
    private final long primary;
    private final long secondary;
    private final long muted;
    private final long accent;
    public final long header;
    /**
     * Has no default. cardOutline's default reads it, and so do getBorder, getOutlineColor and
     * getDivider.
     */
    private final long outline;
    /**
     * Wherever both flags are tested, terminal wins over retro: in
     * resolveHeaderSelectedForeground, getContrastForeground and getContrastBackground.
     */
    public final boolean terminal;
    /**
     * Default: unspecified, copied with 0.9 passed as the first copy value.
     */
    public final long elevatedSurface;
    /**
     * Default: outline as given at construction. A later copy with a new outline leaves this value
     * as it was.
     */
    public final long cardOutline;
    /**
     * danger, accentSoft and cardShadow default to fixed colors built by ColorFactory.of, and
     * readTopicTitle defaults to a fixed packed constant.
     */
    private final long danger;
    private final long accentSoft;
    public final boolean retro;
    public final long cardShadow;
    public final long readTopicTitle;
    /**
     * The default comes from resolveHeaderSelectedForeground. The headerForeground and
     * headerUnderline defaults both build on that resolved value.
     */
    public final long headerSelectedForeground;
    public final long headerForeground;
    public final long headerUnderline;
    /**
     * controlText defaults to accent. controlBackground defaults to accent copied with 0.12 passed
     * as the first copy value.
     */
    public final long controlText;
    public final long controlBackground;
    /**
     * Default: background.
     */
    public final long searchTabBackground;
    /**
     * Default: primary copied with 0.04 passed as the first copy value, then blended with
     * background by ColorFactory.blend.
     */
    public final long inputBackground;
    /**
     * Default: card.
     */
    public final long bottomBarBackground;
    /**
     * Null means no header image, and null is the default. The opacity defaults to 1.0 and the
     * fallback defaults to card.
     */
    public final Integer mineHeaderBackgroundImage;
    public final float mineHeaderBackgroundImageOpacity;
    public final long mineHeaderBackgroundImageFallback;
    /**
     * postBodyTextColor and unreadTopicSummaryTextColor default to secondary;
     * topicCardMetadataColor defaults to muted.
     */
    public final long postBodyTextColor;
    public final long topicCardMetadataColor;
    public final long unreadTopicSummaryTextColor;
    /**
     * Held as nullable ColorValue objects rather than packed longs so they can be null, which is
     * what both default to.
     */
    public final ColorValue notificationDotColor;
    public final ColorValue headerBottomBorderColor;

    /**
     * Uses the default value of every parameter whose bit is set in {@code mask}.
     */
    public SmthColors(long background, long card, long primary, long secondary, long muted, long accent, long header,
            long outline, boolean terminal, long elevatedSurface, long cardOutline, long danger, long accentSoft,
            boolean retro, long cardShadow, long readTopicTitle, long headerSelectedForeground, long headerForeground,
            long headerUnderline, long controlText, long controlBackground, long searchTabBackground,
            long inputBackground, long bottomBarBackground, Integer mineHeaderBackgroundImage,
            float mineHeaderBackgroundImageOpacity, long mineHeaderBackgroundImageFallback, long postBodyTextColor,
            long topicCardMetadataColor, long unreadTopicSummaryTextColor, ColorValue notificationDotColor,
            ColorValue headerBottomBorderColor, int mask, DefaultMarker marker) {
        // Bit n stands for parameter n counted from zero, so 0x100 is terminal and 0x10000 is
        // headerSelectedForeground; background through outline have no defaults. The
        // headerForeground default is secondary when terminal is given as true; otherwise it is
        // the resolved headerSelectedForeground copied with 0.72. Bit 31 is the int sign bit, so
        // any negative mask defaults headerBottomBorderColor to null. The trailing null marker
        // routes to the delegating constructor.
        this(background, card, primary, secondary, muted, accent, header, outline,
                (mask & 0x100) != 0 ? false : terminal,
                (mask & 0x200) != 0
                        ? ColorValue.copy(ColorValue.Companion.getUnspecified(), 0.9F, 0.0F, 0.0F, 0.0F, 14, null)
                        : elevatedSurface,
                (mask & 0x400) != 0 ? outline : cardOutline,
                (mask & 0x800) != 0 ? ColorFactory.of(0.9F, 0.2F, 0.24F, 0.0F, null, 24, null) : danger,
                (mask & 0x1000) != 0 ? ColorFactory.of(0.74F, 0.89F, 1.0F, 0.46F, null, 16, null) : accentSoft,
                (mask & 0x2000) != 0 ? false : retro,
                (mask & 0x4000) != 0 ? ColorFactory.of(0.4F, 0.56F, 0.72F, 0.16F, null, 16, null) : cardShadow,
                (mask & 0x8000) != 0 ? ColorFactory.of(0xFF888888L) : readTopicTitle,
                resolveHeaderSelectedForeground(primary, terminal, retro, headerSelectedForeground, mask),
                (mask & 0x20000) != 0
                        ? (((mask & 0x100) == 0 && terminal) ? secondary
                                : ColorValue.copy(resolveHeaderSelectedForeground(primary, terminal, retro,
                                        headerSelectedForeground, mask), 0.72F, 0.0F, 0.0F, 0.0F, 14, null))
                        : headerForeground,
                (mask & 0x40000) != 0
                        ? resolveHeaderSelectedForeground(primary, terminal, retro, headerSelectedForeground, mask)
                        : headerUnderline,
                (mask & 0x80000) != 0 ? accent : controlText,
                (mask & 0x100000) != 0 ? ColorValue.copy(accent, 0.12F, 0.0F, 0.0F, 0.0F, 14, null)
                        : controlBackground,
                (mask & 0x200000) != 0 ? background : searchTabBackground,
                (mask & 0x400000) != 0
                        ? ColorFactory.blend(ColorValue.copy(primary, 0.04F, 0.0F, 0.0F, 0.0F, 14, null), background)
                        : inputBackground,
                (mask & 0x800000) != 0 ? card : bottomBarBackground,
                (mask & 0x1000000) != 0 ? null : mineHeaderBackgroundImage,
                (mask & 0x2000000) != 0 ? 1.0F : mineHeaderBackgroundImageOpacity,
                (mask & 0x4000000) != 0 ? card : mineHeaderBackgroundImageFallback,
                (mask & 0x8000000) != 0 ? secondary : postBodyTextColor,
                (mask & 0x10000000) != 0 ? muted : topicCardMetadataColor,
                (mask & 0x20000000) != 0 ? secondary : unreadTopicSummaryTextColor,
                (mask & 0x40000000) != 0 ? null : notificationDotColor,
                (mask & 0x80000000) != 0 ? null : headerBottomBorderColor,
                null);
    }

    // Default for headerSelectedForeground, after terminal and retro got their own defaults.
    private static long resolveHeaderSelectedForeground(long primary, boolean terminal, boolean retro,
            long headerSelectedForeground, int mask) {
        // A clear bit 0x10000 means the caller supplied headerSelectedForeground, which is
        // returned untouched.
        if ((mask & 0x10000) == 0) {
            return headerSelectedForeground;
        }
        // Each flag is first resolved with its own mask bit, so a defaulted terminal or retro
        // counts as false even if the raw argument is true.
        boolean isTerminal = (mask & 0x100) != 0 ? false : terminal;
        boolean isRetro = (mask & 0x2000) != 0 ? false : retro;
        // With both flags true the result is primary. With neither, the result is unspecified,
        // which headerUnderline's default takes as is. Example: with bits 0x10000 and 0x20000 set,
        // terminal false and retro true, this returns the retro constant, and headerForeground
        // becomes that constant copied with 0.72.
        return isTerminal ? primary
                : isRetro ? ColorFactory.of(0.97F, 0.89F, 0.7F, 0.0F, null, 24, null)
                        : ColorValue.Companion.getUnspecified();
    }

    public static SmthColors copy$default(SmthColors colors, long background, long card, long primary, long secondary,
            long muted, long accent, long header, long outline, boolean terminal, long elevatedSurface,
            long cardOutline, long danger, long accentSoft, boolean retro, long cardShadow, long readTopicTitle,
            long headerSelectedForeground, long headerForeground, long headerUnderline, long controlText,
            long controlBackground, long searchTabBackground, long inputBackground, long bottomBarBackground,
            Integer mineHeaderBackgroundImage, float mineHeaderBackgroundImageOpacity,
            long mineHeaderBackgroundImageFallback, long postBodyTextColor, long topicCardMetadataColor,
            long unreadTopicSummaryTextColor, ColorValue notificationDotColor, ColorValue headerBottomBorderColor,
            int mask, Object marker) {
        // Here a set bit keeps the field already in colors and a clear bit takes the argument. Bit
        // n again means parameter n, and bit 31 covers headerBottomBorderColor. Example: mask
        // 0xFFFFFFFE keeps every field except background.
        return colors.copy((mask & 1) != 0 ? colors.background : background,
                (mask & 2) != 0 ? colors.card : card,
                (mask & 4) != 0 ? colors.primary : primary,
                (mask & 8) != 0 ? colors.secondary : secondary,
                (mask & 0x10) != 0 ? colors.muted : muted,
                (mask & 0x20) != 0 ? colors.accent : accent,
                (mask & 0x40) != 0 ? colors.header : header,
                (mask & 0x80) != 0 ? colors.outline : outline,
                (mask & 0x100) != 0 ? colors.terminal : terminal,
                (mask & 0x200) != 0 ? colors.elevatedSurface : elevatedSurface,
                (mask & 0x400) != 0 ? colors.cardOutline : cardOutline,
                (mask & 0x800) != 0 ? colors.danger : danger,
                (mask & 0x1000) != 0 ? colors.accentSoft : accentSoft,
                (mask & 0x2000) != 0 ? colors.retro : retro,
                (mask & 0x4000) != 0 ? colors.cardShadow : cardShadow,
                (mask & 0x8000) != 0 ? colors.readTopicTitle : readTopicTitle,
                (mask & 0x10000) != 0 ? colors.headerSelectedForeground : headerSelectedForeground,
                (mask & 0x20000) != 0 ? colors.headerForeground : headerForeground,
                (mask & 0x40000) != 0 ? colors.headerUnderline : headerUnderline,
                (mask & 0x80000) != 0 ? colors.controlText : controlText,
                (mask & 0x100000) != 0 ? colors.controlBackground : controlBackground,
                (mask & 0x200000) != 0 ? colors.searchTabBackground : searchTabBackground,
                (mask & 0x400000) != 0 ? colors.inputBackground : inputBackground,
                (mask & 0x800000) != 0 ? colors.bottomBarBackground : bottomBarBackground,
                (mask & 0x1000000) != 0 ? colors.mineHeaderBackgroundImage : mineHeaderBackgroundImage,
                (mask & 0x2000000) != 0 ? colors.mineHeaderBackgroundImageOpacity : mineHeaderBackgroundImageOpacity,
                (mask & 0x4000000) != 0 ? colors.mineHeaderBackgroundImageFallback
                        : mineHeaderBackgroundImageFallback,
                (mask & 0x8000000) != 0 ? colors.postBodyTextColor : postBodyTextColor,
                (mask & 0x10000000) != 0 ? colors.topicCardMetadataColor : topicCardMetadataColor,
                (mask & 0x20000000) != 0 ? colors.unreadTopicSummaryTextColor : unreadTopicSummaryTextColor,
                (mask & 0x40000000) != 0 ? colors.notificationDotColor : notificationDotColor,
                (mask & 0x80000000) != 0 ? colors.headerBottomBorderColor : headerBottomBorderColor);
    }

    /**
     * componentN follows constructor order regardless of where it sits in the class: component1 is
     * background and component32 is headerBottomBorderColor.
     */
    public final long component4() {
        return secondary;
    }

    public final long component5() {
        return muted;
    }

    public final long component6() {
        return accent;
    }

    public final long component7() {
        return header;
    }

    public final long component8() {
        return outline;
    }

    public final boolean component9() {
        return terminal;
    }

    public final SmthColors copy(long background, long card, long primary, long secondary, long muted, long accent,
            long header, long outline, boolean terminal, long elevatedSurface, long cardOutline, long danger,
            long accentSoft, boolean retro, long cardShadow, long readTopicTitle, long headerSelectedForeground,
            long headerForeground, long headerUnderline, long controlText, long controlBackground,
            long searchTabBackground, long inputBackground, long bottomBarBackground,
            Integer mineHeaderBackgroundImage, float mineHeaderBackgroundImageOpacity,
            long mineHeaderBackgroundImageFallback, long postBodyTextColor, long topicCardMetadataColor,
            long unreadTopicSummaryTextColor, ColorValue notificationDotColor, ColorValue headerBottomBorderColor) {
        // The null marker selects the delegating constructor, so no mask defaults run. Derived
        // tokens such as cardOutline or controlText keep their old values even when outline or
        // accent change.
        return new SmthColors(background, card, primary, secondary, muted, accent, header, outline, terminal,
                elevatedSurface, cardOutline, danger, accentSoft, retro, cardShadow, readTopicTitle,
                headerSelectedForeground, headerForeground, headerUnderline, controlText, controlBackground,
                searchTabBackground, inputBackground, bottomBarBackground, mineHeaderBackgroundImage,
                mineHeaderBackgroundImageOpacity, mineHeaderBackgroundImageFallback, postBodyTextColor,
                topicCardMetadataColor, unreadTopicSummaryTextColor, notificationDotColor, headerBottomBorderColor,
                null);
    }

    /**
     * HIDDEN keeps this getter out of Kotlin source while Java callers can still use it. The same
     * annotation marks the getters for background, card, primary, secondary, muted, accent,
     * outline, danger and accentSoft, and most aliases of them.
     */
    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getAccent() {
        return accent;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getAccentSoft() {
        return accentSoft;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getBackground() {
        return background;
    }

    public final long getBottomBarBackground() {
        return bottomBarBackground;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getCard() {
        return card;
    }

    public final long getCardOutline() {
        return cardOutline;
    }

    public final long getCardShadow() {
        return cardShadow;
    }

    public final long getControlBackground() {
        return controlBackground;
    }

    public final long getControlText() {
        return controlText;
    }

    /**
     * Light green on dark backgrounds, dark green on light ones.
     */
    public final long getAccentForeground() {
        // A luminance of exactly 0.5 counts as light and takes the second constant. The choice
        // depends only on background, never on the terminal or retro flags.
        return ColorFactory.of(ColorFactory.luminance(background) < 0.5F ? 0xFF79D99AL : 0xFF237A41L);
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getDanger() {
        return danger;
    }

    public final long getElevatedSurface() {
        return elevatedSurface;
    }

    public final long getHeader() {
        return header;
    }

    public final ColorValue getHeaderBottomBorderColor() {
        return headerBottomBorderColor;
    }

    public final long getHeaderForeground() {
        return headerForeground;
    }

    public final long getHeaderSelectedForeground() {
        return headerSelectedForeground;
    }

    public final long getHeaderUnderline() {
        return headerUnderline;
    }

    public final long getInputBackground() {
        return inputBackground;
    }

    public final long component1() {
        return background;
    }

    public final Integer getMineHeaderBackgroundImage() {
        return mineHeaderBackgroundImage;
    }

    public final long component10() {
        return elevatedSurface;
    }

    public final long getMineHeaderBackgroundImageFallback() {
        return mineHeaderBackgroundImageFallback;
    }

    public final long component11() {
        return cardOutline;
    }

    public final float getMineHeaderBackgroundImageOpacity() {
        return mineHeaderBackgroundImageOpacity;
    }

    public final long component12() {
        return danger;
    }

    /**
     * Checks in a fixed order: terminal, then retro, then background luminance under 0.5. Only a
     * light theme that is neither terminal nor retro falls through to accent. Example: retro with
     * a dark background returns the retro constant, because the luminance test is never reached.
     */
    public final long getContrastForeground() {
        if (terminal) {
            return ColorFactory.of(0xFF00D1EBL);
        }
        if (retro) {
            return ColorFactory.of(0xFFE8D3A5L);
        }
        if (ColorFactory.luminance(background) < 0.5F) {
            return ColorFactory.of(0xFF121618L);
        }
        return accent;
    }

    public final long component13() {
        return accentSoft;
    }

    /**
     * Uses the same precedence as getContrastForeground, but the light, plain case returns
     * unspecified instead of a stored token.
     */
    public final long getContrastBackground() {
        if (terminal) {
            return ColorFactory.of(0xFF001B0CL);
        }
        if (retro) {
            return ColorFactory.of(0xFF304129L);
        }
        if (ColorFactory.luminance(background) < 0.5F) {
            return ColorFactory.of(0xFFE8ECEEL);
        }
        return ColorValue.Companion.getUnspecified();
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in constructor order and returns false at the first difference. Any
        // other type, including null, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SmthColors)) {
            return false;
        }
        SmthColors colors = (SmthColors) other;
        if (!ColorValue.colorEquals(background, colors.background)) {
            return false;
        }
        if (!ColorValue.colorEquals(card, colors.card)) {
            return false;
        }
        if (!ColorValue.colorEquals(primary, colors.primary)) {
            return false;
        }
        if (!ColorValue.colorEquals(secondary, colors.secondary)) {
            return false;
        }
        if (!ColorValue.colorEquals(muted, colors.muted)) {
            return false;
        }
        if (!ColorValue.colorEquals(accent, colors.accent)) {
            return false;
        }
        if (!ColorValue.colorEquals(header, colors.header)) {
            return false;
        }
        if (!ColorValue.colorEquals(outline, colors.outline)) {
            return false;
        }
        if (terminal != colors.terminal) {
            return false;
        }
        if (!ColorValue.colorEquals(elevatedSurface, colors.elevatedSurface)) {
            return false;
        }
        if (!ColorValue.colorEquals(cardOutline, colors.cardOutline)) {
            return false;
        }
        if (!ColorValue.colorEquals(danger, colors.danger)) {
            return false;
        }
        if (!ColorValue.colorEquals(accentSoft, colors.accentSoft)) {
            return false;
        }
        if (retro != colors.retro) {
            return false;
        }
        if (!ColorValue.colorEquals(cardShadow, colors.cardShadow)) {
            return false;
        }
        if (!ColorValue.colorEquals(readTopicTitle, colors.readTopicTitle)) {
            return false;
        }
        if (!ColorValue.colorEquals(headerSelectedForeground, colors.headerSelectedForeground)) {
            return false;
        }
        if (!ColorValue.colorEquals(headerForeground, colors.headerForeground)) {
            return false;
        }
        if (!ColorValue.colorEquals(this.headerUnderline, colors.headerUnderline)) {
            return false;
        }
        if (!ColorValue.colorEquals(controlText, colors.controlText)) {
            return false;
        }
        if (!ColorValue.colorEquals(controlBackground, colors.controlBackground)) {
            return false;
        }
        if (!ColorValue.colorEquals(searchTabBackground, colors.searchTabBackground)) {
            return false;
        }
        if (!ColorValue.colorEquals(inputBackground, colors.inputBackground)) {
            return false;
        }
        if (!ColorValue.colorEquals(bottomBarBackground, colors.bottomBarBackground)) {
            return false;
        }
        if (!ObjectEquality.equal(mineHeaderBackgroundImage, colors.mineHeaderBackgroundImage)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
        // Float.hashCode used in hashCode.
        if (Float.compare(mineHeaderBackgroundImageOpacity, colors.mineHeaderBackgroundImageOpacity) != 0) {
            return false;
        }
        if (!ColorValue.colorEquals(mineHeaderBackgroundImageFallback, colors.mineHeaderBackgroundImageFallback)) {
            return false;
        }
        if (!ColorValue.colorEquals(postBodyTextColor, colors.postBodyTextColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(topicCardMetadataColor, colors.topicCardMetadataColor)) {
            return false;
        }
        if (!ColorValue.colorEquals(unreadTopicSummaryTextColor, colors.unreadTopicSummaryTextColor)) {
            return false;
        }
        if (!ObjectEquality.equal(notificationDotColor, colors.notificationDotColor)) {
            return false;
        }
        if (!ObjectEquality.equal(headerBottomBorderColor, colors.headerBottomBorderColor)) {
            return false;
        }
        return true;
    }

    public final boolean component14() {
        return retro;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getMuted() {
        return muted;
    }

    public final long component15() {
        return cardShadow;
    }

    public final ColorValue getNotificationDotColor() {
        return notificationDotColor;
    }

    public final long component16() {
        return readTopicTitle;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getOutline() {
        return outline;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiply-by-31 scheme in constructor order, and int overflow
        // simply wraps. Each field is hashed with the counterpart of its equals test, so objects
        // that equals treats as the same get the same hash.
        int result = (((((((((((((((((((((((ColorValue.hashCodeOf(background) * 31 + ColorValue.hashCodeOf(card)) * 31
                + ColorValue.hashCodeOf(primary)) * 31 + ColorValue.hashCodeOf(secondary)) * 31
                + ColorValue.hashCodeOf(muted)) * 31 + ColorValue.hashCodeOf(accent)) * 31
                + ColorValue.hashCodeOf(header)) * 31 + ColorValue.hashCodeOf(outline)) * 31
                + Boolean.hashCode(terminal)) * 31 + ColorValue.hashCodeOf(elevatedSurface)) * 31
                + ColorValue.hashCodeOf(cardOutline)) * 31 + ColorValue.hashCodeOf(danger)) * 31
                + ColorValue.hashCodeOf(accentSoft)) * 31 + Boolean.hashCode(retro)) * 31
                + ColorValue.hashCodeOf(cardShadow)) * 31 + ColorValue.hashCodeOf(readTopicTitle)) * 31
                + ColorValue.hashCodeOf(headerSelectedForeground)) * 31 + ColorValue.hashCodeOf(headerForeground)) * 31
                + ColorValue.hashCodeOf(headerUnderline)) * 31 + ColorValue.hashCodeOf(controlText)) * 31
                + ColorValue.hashCodeOf(controlBackground)) * 31 + ColorValue.hashCodeOf(searchTabBackground)) * 31
                + ColorValue.hashCodeOf(inputBackground)) * 31 + ColorValue.hashCodeOf(bottomBarBackground)) * 31;
        // A null image adds 0 before the next multiply.
        Integer image = this.mineHeaderBackgroundImage;
        int withImage = ((((((result + (image == null ? 0 : image.hashCode())) * 31
                + Float.hashCode(mineHeaderBackgroundImageOpacity)) * 31
                + ColorValue.hashCodeOf(mineHeaderBackgroundImageFallback)) * 31
                + ColorValue.hashCodeOf(postBodyTextColor)) * 31 + ColorValue.hashCodeOf(topicCardMetadataColor)) * 31
                + ColorValue.hashCodeOf(unreadTopicSummaryTextColor)) * 31;
        // A present optional color is hashed by its packed value with the same hashCodeOf used for
        // the long fields, and null adds 0. The last field is added without a trailing multiply.
        ColorValue dotColor = notificationDotColor;
        int withDotColor = (withImage + (dotColor == null ? 0 : ColorValue.hashCodeOf(dotColor.getPackedValue())))
                * 31;
        ColorValue borderColor = headerBottomBorderColor;
        return withDotColor + (borderColor != null ? ColorValue.hashCodeOf(borderColor.getPackedValue()) : 0);
    }

    public final long component17() {
        return headerSelectedForeground;
    }

    public final long getPostBodyTextColor() {
        return postBodyTextColor;
    }

    public final long component18() {
        return headerForeground;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getPrimary() {
        return primary;
    }

    public final long component19() {
        return headerUnderline;
    }

    public final long getReadTopicTitle() {
        return readTopicTitle;
    }

    public final long component2() {
        return card;
    }

    public final boolean getRetro() {
        return retro;
    }

    public final long component20() {
        return controlText;
    }

    public final long getSearchTabBackground() {
        return searchTabBackground;
    }

    public final long component21() {
        return controlBackground;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getSecondary() {
        return secondary;
    }

    public final long component22() {
        return searchTabBackground;
    }

    public final boolean getTerminal() {
        return terminal;
    }

    public final long component23() {
        return inputBackground;
    }

    public final long getTopicCardMetadataColor() {
        return topicCardMetadataColor;
    }

    public final long component24() {
        return bottomBarBackground;
    }

    public final long getUnreadTopicSummaryTextColor() {
        return unreadTopicSummaryTextColor;
    }

    public final Integer component25() {
        return mineHeaderBackgroundImage;
    }

    public final float component26() {
        return mineHeaderBackgroundImageOpacity;
    }

    public final long component27() {
        return mineHeaderBackgroundImageFallback;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order. Packed colors go through ColorValue.toStringOf,
        // while the image and the two optional colors print with their own toString, or as null.
        return "SMTHColors(background=" + ColorValue.toStringOf(background) + ", card=" + ColorValue.toStringOf(card)
                + ", primary=" + ColorValue.toStringOf(primary) + ", secondary=" + ColorValue.toStringOf(secondary)
                + ", muted=" + ColorValue.toStringOf(muted) + ", accent=" + ColorValue.toStringOf(accent)
                + ", header=" + ColorValue.toStringOf(header) + ", outline=" + ColorValue.toStringOf(outline)
                + ", terminal=" + terminal + ", elevatedSurface=" + ColorValue.toStringOf(elevatedSurface)
                + ", cardOutline=" + ColorValue.toStringOf(cardOutline) + ", danger=" + ColorValue.toStringOf(danger)
                + ", accentSoft=" + ColorValue.toStringOf(accentSoft) + ", retro=" + retro + ", cardShadow="
                + ColorValue.toStringOf(cardShadow) + ", readTopicTitle=" + ColorValue.toStringOf(readTopicTitle)
                + ", headerSelectedForeground=" + ColorValue.toStringOf(headerSelectedForeground)
                + ", headerForeground=" + ColorValue.toStringOf(headerForeground) + ", headerUnderline="
                + ColorValue.toStringOf(headerUnderline) + ", controlText=" + ColorValue.toStringOf(controlText)
                + ", controlBackground=" + ColorValue.toStringOf(controlBackground) + ", searchTabBackground="
                + ColorValue.toStringOf(searchTabBackground) + ", inputBackground="
                + ColorValue.toStringOf(inputBackground) + ", bottomBarBackground="
                + ColorValue.toStringOf(bottomBarBackground) + ", mineHeaderBackgroundImage="
                + mineHeaderBackgroundImage + ", mineHeaderBackgroundImageOpacity="
                + mineHeaderBackgroundImageOpacity + ", mineHeaderBackgroundImageFallback="
                + ColorValue.toStringOf(mineHeaderBackgroundImageFallback) + ", postBodyTextColor="
                + ColorValue.toStringOf(postBodyTextColor) + ", topicCardMetadataColor="
                + ColorValue.toStringOf(topicCardMetadataColor) + ", unreadTopicSummaryTextColor="
                + ColorValue.toStringOf(unreadTopicSummaryTextColor) + ", notificationDotColor="
                + notificationDotColor + ", headerBottomBorderColor=" + headerBottomBorderColor + ")";
    }

    public final long component28() {
        return postBodyTextColor;
    }

    public final long component29() {
        return topicCardMetadataColor;
    }

    public final long component3() {
        return primary;
    }

    public final long component30() {
        return unreadTopicSummaryTextColor;
    }

    public final ColorValue component31() {
        return notificationDotColor;
    }

    public final ColorValue component32() {
        return headerBottomBorderColor;
    }

    /**
     * Stores every argument as given, with no defaults or checks. Every other constructor and copy
     * ends up here.
     */
    public SmthColors(long background, long card, long primary, long secondary, long muted, long accent, long header,
            long outline, boolean terminal, long elevatedSurface, long cardOutline, long danger, long accentSoft,
            boolean retro, long cardShadow, long readTopicTitle, long headerSelectedForeground, long headerForeground,
            long headerUnderline, long controlText, long controlBackground, long searchTabBackground,
            long inputBackground, long bottomBarBackground, Integer mineHeaderBackgroundImage,
            float mineHeaderBackgroundImageOpacity, long mineHeaderBackgroundImageFallback, long postBodyTextColor,
            long topicCardMetadataColor, long unreadTopicSummaryTextColor, ColorValue notificationDotColor,
            ColorValue headerBottomBorderColor) {
        this.background = background;
        this.card = card;
        this.primary = primary;
        this.secondary = secondary;
        this.muted = muted;
        this.accent = accent;
        this.header = header;
        this.outline = outline;
        this.terminal = terminal;
        this.elevatedSurface = elevatedSurface;
        this.cardOutline = cardOutline;
        this.danger = danger;
        this.accentSoft = accentSoft;
        this.retro = retro;
        this.cardShadow = cardShadow;
        this.readTopicTitle = readTopicTitle;
        this.headerSelectedForeground = headerSelectedForeground;
        this.headerForeground = headerForeground;
        this.headerUnderline = headerUnderline;
        this.controlText = controlText;
        this.controlBackground = controlBackground;
        this.searchTabBackground = searchTabBackground;
        this.inputBackground = inputBackground;
        this.bottomBarBackground = bottomBarBackground;
        this.mineHeaderBackgroundImage = mineHeaderBackgroundImage;
        this.mineHeaderBackgroundImageOpacity = mineHeaderBackgroundImageOpacity;
        this.mineHeaderBackgroundImageFallback = mineHeaderBackgroundImageFallback;
        this.postBodyTextColor = postBodyTextColor;
        this.topicCardMetadataColor = topicCardMetadataColor;
        this.unreadTopicSummaryTextColor = unreadTopicSummaryTextColor;
        this.notificationDotColor = notificationDotColor;
        this.headerBottomBorderColor = headerBottomBorderColor;
    }

    public SmthColors(long background, long card, long primary, long secondary, long muted, long accent, long header,
            long outline, boolean terminal, long elevatedSurface, long cardOutline, long danger, long accentSoft,
            boolean retro, long cardShadow, long readTopicTitle, long headerSelectedForeground, long headerForeground,
            long headerUnderline, long controlText, long controlBackground, long searchTabBackground,
            long inputBackground, long bottomBarBackground, Integer mineHeaderBackgroundImage,
            float mineHeaderBackgroundImageOpacity, long mineHeaderBackgroundImageFallback, long postBodyTextColor,
            long topicCardMetadataColor, long unreadTopicSummaryTextColor, ColorValue notificationDotColor,
            ColorValue headerBottomBorderColor, DefaultMarker marker) {
        // Forwards all 32 values unchanged to the storing constructor.
        this(background, card, primary, secondary, muted, accent, header, outline, terminal, elevatedSurface,
                cardOutline, danger, accentSoft, retro, cardShadow, readTopicTitle, headerSelectedForeground,
                headerForeground, headerUnderline, controlText, controlBackground, searchTabBackground,
                inputBackground, bottomBarBackground, mineHeaderBackgroundImage, mineHeaderBackgroundImageOpacity,
                mineHeaderBackgroundImageFallback, postBodyTextColor, topicCardMetadataColor,
                unreadTopicSummaryTextColor, notificationDotColor, headerBottomBorderColor);
    }

    /**
     * The names the shared views and bars use for the same tokens: text is primary, secondary and
     * muted, surfaces are card, borders and dividers are outline. Those Kotlin reads as a Color are
     * hidden from it; SmthColorsKt gives them there.
     */
    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getAccentValue() {
        return accent;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getTextPrimary() {
        return primary;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getPrimaryText() {
        return primary;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getTextSecondary() {
        return secondary;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getSecondaryText() {
        return secondary;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getSecondaryValue() {
        return secondary;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getTextTertiary() {
        return muted;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getMutedValue() {
        return muted;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getCardValue() {
        return card;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getCardBackground() {
        return card;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getSurface() {
        return card;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getBorder() {
        return outline;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getOutlineColor() {
        return outline;
    }

    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getDivider() {
        return outline;
    }

    /**
     * Chip names map to the control tokens: this getter to controlBackground, and getChipText to
     * controlText.
     */
    @kotlin.Deprecated(message = "Kotlin reads it as a Color: SmthColorsKt", level = kotlin.DeprecationLevel.HIDDEN)
    public final long getChipBackground() {
        return controlBackground;
    }

    /**
     * These aliases stay visible to Kotlin. getBorderColor returns cardOutline, whereas getBorder
     * and getDivider return outline. getImageBackground and getValue both return inputBackground,
     * and getContainerBackground returns searchTabBackground.
     */
    public final long getAccentColor() {
        return accent;
    }

    public final long getBodyTextColor() {
        return postBodyTextColor;
    }

    public final long getTitleColor() {
        return primary;
    }

    public final long getSecondaryTextColor() {
        return secondary;
    }

    public final long getCardColor() {
        return card;
    }

    public final long getBorderColor() {
        return cardOutline;
    }

    public final long getIconColor() {
        return accent;
    }

    public final long getExtensionColor() {
        return muted;
    }

    public final long getMetaText() {
        return topicCardMetadataColor;
    }

    public final long getSummaryText() {
        return unreadTopicSummaryTextColor;
    }

    public final long getTextBody() {
        return postBodyTextColor;
    }

    public final long getTextRead() {
        return readTopicTitle;
    }

    public final long getChipText() {
        return controlText;
    }

    public final long getHeaderColor() {
        return header;
    }

    public final long getContainerBackground() {
        return searchTabBackground;
    }

    public final long getImageBackground() {
        return inputBackground;
    }

    public final long getValue() {
        return inputBackground;
    }

    /**
     * Dark when the background's luminance is under 0.5, as in getAccentForeground. Paper is the
     * retro theme; terminal borders are drawn strong.
     */
    public final boolean isDarkTheme() {
        return ColorFactory.luminance(background) < 0.5F;
    }

    /**
     * isPaperTheme and isPaperStyle both return retro. isTerminal and isStrongBorder both return
     * terminal, the same value as getTerminal.
     */
    public final boolean isPaperTheme() {
        return retro;
    }

    public final boolean isPaperStyle() {
        return retro;
    }

    public final boolean isTerminal() {
        return terminal;
    }

    public final boolean isStrongBorder() {
        return terminal;
    }
}
