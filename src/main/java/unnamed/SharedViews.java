/*
 * Builds shared screen pieces: a page header, a board chip, a card, a section container, a sheet
 * drag handle, a user avatar, topic and board cards, an empty state and a list footer. It also
 * holds plain Java time formatters and adapters for callers that hold androidx.compose types. Each
 * annotated entry point folds its changed and defaults masks into dirty masks and passes the skip
 * test to z. When the body runs, it fills in defaults, reads theme locals and hands a content
 * lambda to rhn.b or smthCard. Afterwards it gives the scope from u() a lambda that repeats the
 * same call through a matching Recompose helper.
 */
package unnamed;

import android.icu.text.RelativeDateTimeFormatter;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Has only static members and no fields, so each result depends only on the arguments and on what
 * is read from the composer. topicCard and boardCard both render through smthCard. Every content
 * helper and Recompose helper exists to be captured by a lambda in one of the entry points.
 */
public final class SharedViews {
    /**
     * Header bar with a start slot, an end row of actions and a title column with an optional
     * subtitle. Thirteen parameters need two changed words: changed holds the slots for title
     * through navigationIcon, and changed1 holds subtitleSize, onTitleClick and actions. Defaults
     * bits: 0x2 onBack, 0x4 subtitle, 0x8 onClick, 0x10 centered (true), 0x20 titleSize (20), 0x40
     * containerColor (yw3.b.s()), 0x80 modifier (qxe.q), 0x100 minHeight (from 56), 0x200
     * navigationIcon, 0x400 subtitleSize (11), 0x800 onTitleClick, 0x1000 actions (mg4.a.d()); the
     * rest default to null.
     */
    @z44
    public static final void pageHeader(String title, j1a<oyp> onBack, String subtitle, j1a<oyp> onClick,
            boolean centered, int titleSize, long containerColor, qxe modifier, float minHeight,
            b2a<? super jxj, ? super im4, ? super Integer, oyp> navigationIcon, int subtitleSize,
            j1a<oyp> onTitleClick, b2a<? super jxj, ? super im4, ? super Integer, oyp> actions, im4 composer,
            int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // Calling getClass on a null title throws NullPointerException, so title is the only
        // parameter here that must be non-null; every callback, slot and the subtitle may be null.
        title.getClass();
        im4 current = composer.q(-1091496198);
        // Each parameter owns a three-bit slot in changed, starting at bit 1: title 0x6, onBack
        // 0x30, subtitle 0x180, and so on. A slot the caller left at zero is filled here with 4
        // when the check on the value returns true and 2 when it returns false. A slot the caller
        // already filled is kept as sent.
        if ((changed & 6) == 0) {
            dirty = (current.v0(title) ? 4 : 2) | changed;
        }
        // A set defaults bit means the caller left the argument out. Its slot is forced to 0x30,
        // slot value 6, whose 2-bit the skip test below reads as unchanged. The real default value
        // is only substituted inside the compose branch.
        int onBackDefault = defaults & 2;
        j1a backAction;
        if (onBackDefault != 0) {
            dirty |= 0x30;
            backAction = onBack;
        } else if ((changed & 0x30) == 0) {
            backAction = onBack;
            dirty |= current.V(onBack) ? 32 : 16;
        } else {
            backAction = onBack;
        }
        int subtitleDefault = defaults & 4;
        String subtitleText;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            subtitleText = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitleText = subtitle;
            dirty |= current.v0(subtitle) ? 256 : 128;
        } else {
            subtitleText = subtitle;
        }
        int onClickDefault = defaults & 8;
        j1a<oyp> clickAction;
        if (onClickDefault != 0) {
            dirty |= 0xc00;
            clickAction = onClick;
        } else if ((changed & 0xc00) == 0) {
            clickAction = onClick;
            dirty |= current.V(onClick) ? 2048 : 1024;
        } else {
            clickAction = onClick;
        }
        int centeredDefault = defaults & 0x10;
        if (centeredDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= current.c(centered) ? 16384 : 8192;
        }
        int titleSizeDefault = defaults & 0x20;
        if (titleSizeDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= current.g(titleSize) ? 131072 : 65536;
        }
        int containerColorDefault = defaults & 0x40;
        if (containerColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= current.h(containerColor) ? 1048576 : 524288;
        }
        int modifierDefault = defaults & 0x80;
        if (modifierDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= current.v0(modifier) ? 8388608 : 4194304;
        }
        int minHeightDefault = defaults & 0x100;
        if (minHeightDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= current.e(minHeight) ? 67108864 : 33554432;
        }
        int navigationIconDefault = defaults & 0x200;
        if (navigationIconDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= current.V(navigationIcon) ? 536870912 : 268435456;
        }
        // changed1 uses the same layout again from bit 1, so subtitleSize sits in 0x6 of changed1.
        // dirty1 starts from changed1, not from dirty.
        int subtitleSizeDefault = defaults & 0x400;
        if (subtitleSizeDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (current.g(subtitleSize) ? 4 : 2);
        }
        int onTitleClickDefault = defaults & 0x800;
        if (onTitleClickDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= current.V(onTitleClick) ? 32 : 16;
        }
        int actionsDefault = defaults & 0x1000;
        if (actionsDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= current.V(actions) ? 256 : 128;
        }
        qxe headerModifier;
        j1a<oyp> titleClickAction;
        b2a navigationSlot;
        b2a actionsSlot;
        // The masks keep bit 0 and only the 2-bit of each slot: 0x12492493 covers ten slots of
        // dirty and 0x93 three of dirty1. 306783378 is 0x12492492, the same mask with bit 0 clear.
        // Example: if only title differs, its slot holds 4, bit 1 is clear, the masked value no
        // longer equals 306783378, and the first argument to z is true. A set bit 0, which the
        // Recompose helper adds, also makes the values differ.
        if (current.z((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146, dirty & 1)) {
            // titleClickAction starts null and takes onTitleClick only when bit 0x800 is clear.
            // Every default is resolved here, inside the compose branch, and not before the skip
            // test.
            titleClickAction = null;
            if (onBackDefault != 0) {
                backAction = null;
            }
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            if (centeredDefault != 0) {
                centered = true;
            }
            if (titleSizeDefault != 0) {
                titleSize = 20;
            }
            if (containerColorDefault != 0) {
                containerColor = yw3.b.s();
            }
            if (modifierDefault != 0) {
                headerModifier = qxe.q;
            } else {
                headerModifier = modifier;
            }
            if (minHeightDefault != 0) {
                minHeight = u37.g(56.0F);
            }
            b2a navigation = navigationIconDefault != 0 ? null : navigationIcon;
            if (subtitleSizeDefault != 0) {
                subtitleSize = 11;
            }
            if (onTitleClickDefault == 0) {
                titleClickAction = onTitleClick;
            }
            // With no actions argument the slot becomes mg4.a.d(), so pageHeaderContent can invoke
            // actions without a null check. navigationIcon, by contrast, stays null and is tested
            // there.
            if (actionsDefault != 0) {
                actionsSlot = mg4.a.d();
            } else {
                actionsSlot = actions;
            }
            // Each vm4.Q call made under vm4.H() is matched by a vm4.P call at the end of the same
            // branch under the same test. The group key passed to vm4.Q equals the key passed to q
            // at the top of the entry point.
            if (vm4.H()) {
                vm4.Q(-1091496198, dirty, dirty1, "com.renvolix.smth.ui.PageHeader (SharedViews.kt:265)");
            }
            // Colors are read once here and captured by the content lambda. pageHeaderContent
            // takes its text colors from this argument and does not read the local again.
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            long contentColor = colors.getTextPrimary();
            // Copies into final locals because a Java lambda may capture only effectively final
            // locals, and these parameters are reassigned when defaults apply.
            boolean finalCentered = centered;
            j1a finalOnBack = backAction;
            b2a finalNavigation = navigation;
            float finalMinHeight = minHeight;
            b2a finalActions = actionsSlot;
            j1a finalOnTitleClick = titleClickAction;
            j1a finalOnClick = clickAction;
            int finalTitleSize = titleSize;
            String finalSubtitle = subtitleText;
            int finalSubtitleSize = subtitleSize;
            z1a content = (z1a<im4, Integer, oyp>) (innerComposer, innerChanged) -> pageHeaderContent(finalMinHeight,
                    finalCentered, finalActions, finalOnTitleClick, finalOnClick, finalNavigation, finalOnBack, colors,
                    finalTitleSize, title, finalSubtitle, finalSubtitleSize, innerComposer, innerChanged);
            centered = finalCentered;
            navigationSlot = finalNavigation;
            backAction = finalOnBack;
            // The flags forward pageHeader's own slots to rhn.b. dirty >> 21 & 0xe moves the
            // modifier slot (bits 22-24) to bits 1-3, and dirty >> 12 & 0x380 moves the
            // containerColor slot (bits 19-21) to bits 7-9. Example: a modifier slot value of 4 is
            // 0x800000, which becomes 4 after the shift; 0xc00000 is added for the content lambda.
            rhn.b(headerModifier, null, containerColor, contentColor, 0.0F, 0.0F, null,
                    (z1a) w54.e(238821781, true, content, current, 54), current,
                    dirty >> 21 & 0xe | 0xc00000 | dirty >> 12 & 0x380, 114);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            // When z returns false, h0() replaces the body. The locals keep the raw arguments,
            // with defaulted ones unresolved, so the replay lambda hands them back as received.
            current.h0();
            headerModifier = modifier;
            navigationSlot = navigationIcon;
            titleClickAction = onTitleClick;
            actionsSlot = actions;
        }
        // When u() returns a scope, it receives a lambda that calls pageHeaderRecompose with these
        // values and the original changed, changed1 and defaults. The replay therefore recomputes
        // dirty and dirty1 from scratch instead of reusing them.
        nhk scope = current.u();
        if (scope != null) {
            j1a finalOnBack = backAction;
            String finalSubtitle = subtitleText;
            j1a finalOnClick = clickAction;
            boolean finalCentered = centered;
            int finalTitleSize = titleSize;
            long finalContainerColor = containerColor;
            qxe finalModifier = headerModifier;
            float finalMinHeight = minHeight;
            b2a finalNavigation = navigationSlot;
            int finalSubtitleSize = subtitleSize;
            j1a finalOnTitleClick = titleClickAction;
            b2a finalActions = actionsSlot;
            scope.a((innerComposer, innerChanged) -> pageHeaderRecompose(title, finalOnBack, finalSubtitle, finalOnClick,
                    finalCentered, finalTitleSize, finalContainerColor, finalModifier, finalMinHeight, finalNavigation,
                    finalSubtitleSize, finalOnTitleClick, finalActions, changed, changed1, defaults, innerComposer,
                    innerChanged));
        }
    }

    /**
     * Chip built from v2m.i with 32 and a shape whose corner is 16 for the ROUNDED corner style
     * and 4 for every other style. In the paper theme it gets a fixed-color shadow, background and
     * thin border. Other themes use the chipBackground color with neither. Only modifier has a
     * default (bit 0x4, qxe.q); text, contentDescription and onClick are required.
     */
    @z44
    public static final void smthBoardChip(String text, String contentDescription, qxe modifier, j1a<oyp> onClick,
            im4 composer, int changed, int defaults) {
        int dirty = changed;
        // getClass on a null argument throws NullPointerException, so text, contentDescription and
        // onClick must all be non-null. This is why smthBoardChipSemantics can write
        // contentDescription without a null check.
        text.getClass();
        contentDescription.getClass();
        onClick.getClass();
        im4 current = composer.q(1586413901);
        if ((changed & 6) == 0) {
            dirty = (current.v0(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.v0(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        qxe chipModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            chipModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            chipModifier = modifier;
            dirty |= current.v0(modifier) ? 256 : 128;
        } else {
            chipModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= current.V(onClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the 2-bit of the four slots (text, contentDescription, modifier,
        // onClick). 1170 is 0x492, the pattern in which every slot reads as unchanged and bit 0 is
        // clear.
        if (current.z((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                chipModifier = qxe.q;
            }
            if (vm4.H()) {
                vm4.Q(1586413901, dirty, -1, "com.renvolix.smth.ui.SMTHBoardChip (SharedViews.kt:116)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            // The corner depends only on the corner-style local, not on the color theme.
            lwj shape = mwj.h(u37.g(current.x(ThemeKt.getLocalCornerStyle()) == ShapeStyle.ROUNDED ? 16.0F : 4.0F));
            qxe sized = v2m.i(chipModifier, u37.g(32.0F));
            qxe companion;
            qxe shadow;
            // Paper theme only: a shadow with blur 1.5 and offset (0, 2) is built with kil.c on
            // the chip shape. Other themes put qxe.q in its place, so the p1 call below receives
            // qxe.q.
            if (colors.isPaperTheme()) {
                companion = qxe.q;
                float blurRadius = u37.g(1.5F);
                long shadowColor = gx3.e(0.4F, 0.28F, 0.13F, 0.32F, null, 16, null);
                float offsetX = u37.g(0.0F);
                float offsetY = u37.g(2.0F);
                // Packs two floats into one long, x in the high 32 bits and y in the low 32. The &
                // 0xffffffffL stops a negative y's sign-extended bits from overwriting x. With x =
                // 0 the high half is zero and the long equals y's raw bits.
                long offset = y37.d((long) Float.floatToRawIntBits(offsetX) << 32
                        | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                shadow = kil.c(companion, shape, new fil(blurRadius, shadowColor, 0.0F, offset, 0.0F, 0, 52, null));
            } else {
                companion = qxe.q;
                shadow = companion;
            }
            // Wrappers in order: sized, then shadow, then tm3.a with the shape, the of1.d
            // background (a fixed color in the paper theme, chipBackground otherwise), the surface
            // texture and the paper-only l82.i border. im3.r with onClick is applied last.
            qxe clickableChip = im3.r(ThemeKt.surfaceTexture(of1.d(tm3.a(sized.p1(shadow), shape),
                    colors.isPaperTheme() ? gx3.e(0.84F, 0.68F, 0.44F, 0.0F, null, 24, null)
                    : colors.getChipBackground(), null, 2, null), awi.b.k, current, 0)
                    .p1(colors.isPaperTheme()
                    ? l82.i(companion, u37.g(0.5F), gx3.e(0.6F, 0.43F, 0.23F, 0.35F, null, 16, null), shape)
                    : companion),
                    false, null, vrj.j(vrj.b.a()), null, onClick, 11, null);
            // The semantics lambda is rebuilt only when the contentDescription slot equals 32, the
            // value set when its check returned true, or when T() returns im4.a_4.a(). Otherwise
            // the cached lambda is stored and reused across runs.
            int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cached = current.T();
            if (descriptionChanged != 0 || cached == im4.a_4.a()) {
                cached = (l1a<t2l, oyp>) receiver -> smthBoardChipSemantics(contentDescription, receiver);
                current.G(cached);
            }
            qxe boxModifier = mog.r(e2l.f(clickableChip, false, (l1a) cached, 1, null), u37.g(11.0F), 0.0F, 2, null);
            b7e boxPolicy = jc2.j(rt.a_4.i(), false);
            // Node setup repeated by every layout in this file: the key hash and the locals map
            // are read first, then a0() is called. Next comes W(constructor) when n() is true or
            // E() when it is false. f1q then writes the policy, the locals map, the key hash,
            // nodeFactory.a() and the materialized modifier in that order. Each a0() is paired
            // with a J() after the node's children.
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, boxModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            // The text is passed with the chipText color, a size from 14, weight wl9.Y.o() and the
            // tho.b.c() overflow. 0xe & dirty forwards the text slot unchanged, and 0x186000 fills
            // the other fixed slots.
            on1.A(text, null,
                    new kko(colors.getChipText(), blo.m(14), wl9.Y.o(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, h2o.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744440, null), null,
                    tho.b.c(), false, 1, 0, null, w2o.a_4.a(blo.k(9.1), blo.m(14), blo.k(0.1)), current,
                    0xe & dirty | 0x186000, 426);
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        // The replay lambda reuses text, contentDescription and onClick directly, since they are
        // never reassigned. Only the possibly defaulted modifier needs a final copy.
        nhk scope = current.u();
        if (scope != null) {
            qxe finalModifier = chipModifier;
            scope.a((innerComposer, innerChanged) -> smthBoardChipRecompose(text, contentDescription, finalModifier,
                    onClick, changed, defaults, innerComposer, innerChanged));
        }
    }

    /**
     * Card surface around a column of content. Defaults bits: 0x1 onClick (null, card not
     * clickable), 0x2 modifier (qxe.q), 0x4 horizontalPadding (null, falling back to o1k.a.c()),
     * 0x8 contentPadding (8, 10 or 12 for COMPACT, STANDARD, RELAXED density), 0x10 elevated
     * (true), 0x20 verticalPadding (SpacingUtils.spacingFor of the density) and 0x40 spacing (9).
     * content is required and runs inside smthCardContent's column.
     */
    @z44
    public static final void smthCard(j1a<oyp> onClick, qxe modifier, u37 horizontalPadding, float contentPadding,
            boolean elevated, float verticalPadding, float spacing,
            b2a<? super lz3, ? super im4, ? super Integer, oyp> content, im4 composer, int changed, int defaults) {
        int dirty = changed;
        content.getClass();
        im4 current = composer.q(1698592927);
        int onClickDefault = defaults & 1;
        j1a<oyp> clickAction;
        if (onClickDefault != 0) {
            dirty = changed | 6;
            clickAction = onClick;
        } else if ((changed & 6) == 0) {
            clickAction = onClick;
            dirty = (current.V(onClick) ? 4 : 2) | changed;
        } else {
            clickAction = onClick;
        }
        int modifierDefault = defaults & 2;
        qxe cardModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            cardModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            cardModifier = modifier;
            dirty |= current.v0(modifier) ? 32 : 16;
        } else {
            cardModifier = modifier;
        }
        int paddingDefault = defaults & 4;
        u37 padding;
        if (paddingDefault != 0) {
            dirty |= 0x180;
            padding = horizontalPadding;
        } else if ((changed & 0x180) == 0) {
            padding = horizontalPadding;
            dirty |= current.v0(horizontalPadding) ? 256 : 128;
        } else {
            padding = horizontalPadding;
        }
        // contentPadding and verticalPadding get their defaults from the spacing-mode local, so
        // the value check runs only when their default bit is clear. A defaulted one always
        // records slot value 2 (1024 here, 65536 below). The slot is then cleared once the default
        // has been computed.
        if ((changed & 0xc00) == 0) {
            int flag;
            if ((defaults & 8) == 0 && current.e(contentPadding)) {
                flag = 2048;
            } else {
                flag = 1024;
            }
            dirty |= flag;
        }
        int elevatedDefault = defaults & 0x10;
        if (elevatedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= current.c(elevated) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            int flag;
            if ((defaults & 0x20) == 0 && current.e(verticalPadding)) {
                flag = 131072;
            } else {
                flag = 65536;
            }
            dirty |= flag;
        }
        int spacingDefault = defaults & 0x40;
        if (spacingDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= current.e(spacing) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= current.V(content) ? 8388608 : 4194304;
        }
        boolean rounded = false;
        // 0x492493 covers bit 0 and the 2-bit of the eight slots from onClick to content. 4793490
        // is 0x492492, the all-unchanged value.
        if (current.z((dirty & 0x492493) != 4793490, dirty & 1)) {
            // Between X() and K() one of two paths runs. When bit 0 of changed is set and n0() is
            // false, the passed values are kept and only the density-derived slots are cleared.
            // Otherwise every default whose bit is set is substituted.
            current.X();
            if ((changed & 1) != 0 && !current.n0()) {
                current.h0();
                if ((defaults & 8) != 0) {
                    // Clears bits 10-12, the contentPadding slot, because on this path its value
                    // was not compared through the slot check.
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if (onClickDefault != 0) {
                    clickAction = null;
                }
                if (modifierDefault != 0) {
                    cardModifier = qxe.q;
                }
                if (paddingDefault != 0) {
                    padding = null;
                }
                if ((defaults & 8) != 0) {
                    // Default contentPadding follows density: COMPACT 8, STANDARD 10, RELAXED 12.
                    // The slot bits are cleared afterwards because the value came from the local,
                    // not from the caller.
                    SpacingDensity density = current.x(SpacingModeKt.getLocalSpacingMode()).getDensity();
                    switch (density) {
                        case COMPACT:
                            contentPadding = u37.g(8.0F);
                            break;
                        case STANDARD:
                            contentPadding = u37.g(10.0F);
                            break;
                        case RELAXED:
                            contentPadding = u37.g(12.0F);
                            break;
                        default:
                            i0.a();
                            return;
                    }
                    dirty &= ~0x1c00;
                }
                if (elevatedDefault != 0) {
                    elevated = true;
                }
                if ((defaults & 0x20) != 0) {
                    // Default verticalPadding is recomputed from the density on every run that
                    // takes this path. Its slot is then cleared, like contentPadding's.
                    verticalPadding = SpacingUtils.spacingFor(current.x(SpacingModeKt.getLocalSpacingMode()).getDensity());
                    dirty &= ~0x70000;
                }
                if (spacingDefault != 0) {
                    spacing = u37.g(9.0F);
                }
            }
            current.K();
            if (vm4.H()) {
                vm4.Q(1698592927, dirty, -1, "com.renvolix.smth.ui.SMTHCard (SharedViews.kt:164)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            ShapeStyle cornerStyle = current.x(ThemeKt.getLocalCornerStyle());
            // rounded is true only for the ROUNDED corner style. The corner is then 6 in the dark
            // theme and 8 otherwise, and every other style gets 0.
            if (cornerStyle == ShapeStyle.ROUNDED) {
                rounded = true;
            }
            lwj shape = mwj.h(rounded ? colors.isDarkTheme() ? u37.g(6.0F) : u37.g(8.0F) : u37.g(0.0F));
            // The horizontalPadding value is 0 for the FLAT style, else the caller's
            // horizontalPadding through u(), else o1k.a.c(). verticalPadding is the second value
            // given to mog.q.
            qxe padded = mog.q(v2m.h(cardModifier, 0.0F, 1, null),
                    cornerStyle == ShapeStyle.FLAT ? u37.g(0.0F) : padding != null ? padding.u() : o1k.a.c(),
                    verticalPadding);
            qxe.a companion;
            qxe shadow;
            qxe base;
            // Three shadow cases. Elevated, paper and rounded gives blur 3 with offset (0, 3).
            // Otherwise elevated in the dark theme gives blur 12 with a zero offset, whatever the
            // corner style. Anything else gets qxe.q. Example: an elevated FLAT card in the dark
            // theme fails the first test and also fails !elevated || !dark, so it gets the blur 12
            // shadow.
            if (elevated && colors.isPaperTheme() && rounded) {
                companion = qxe.q;
                float blurRadius = u37.g(3.0F);
                long shadowColor = gx3.e(0.4F, 0.28F, 0.13F, 0.28F, null, 16, null);
                float offsetX = u37.g(0.0F);
                float offsetY = u37.g(3.0F);
                int offsetXBits = Float.floatToRawIntBits(offsetX);
                long offset = y37.d(Float.floatToRawIntBits(offsetY) & 0xffffffffL | (long) offsetXBits << 32);
                shadow = kil.c(companion, shape, new fil(blurRadius, shadowColor, 0.0F, offset, 0.0F, 0, 52, null));
                base = companion;
            } else if (!elevated || !colors.isDarkTheme()) {
                shadow = qxe.q;
                base = shadow;
            } else {
                companion = qxe.q;
                float blurRadius = u37.g(12.0F);
                long shadowColor = gx3.e(0.0F, 0.92F, 0.36F, 0.36F, null, 16, null);
                shadow = kil.c(companion, shape, new fil(blurRadius, shadowColor, 0.0F, 0L, 0.0F, 0, 60, null));
                base = companion;
            }
            // im3.r with clickAction is added only when clickAction is non-null; a card without
            // onClick receives base unchanged.
            qxe surfaceModifier = padded.p1(shadow)
                    .p1(clickAction != null ? im3.r(base, false, null, null, null, clickAction, 15, null) : base);
            long background = colors.getCardBackground();
            // Border choice: none when the card is neither rounded nor dark. Otherwise the paper
            // theme gets a fixed color, the dark theme gets the border color, and a light rounded
            // card gets the border color with its yw3.A value scaled by 0.45. All three use width
            // 0.5. Example: a light FLAT card gets no border at all.
            i92 border = !rounded && !colors.isDarkTheme() ? null
                    : colors.isPaperTheme() ? j92.a(u37.g(0.5F), gx3.e(0.59F, 0.43F, 0.23F, 0.65F, null, 16, null))
                    : colors.isDarkTheme() ? j92.a(u37.g(0.5F), colors.getBorder())
                    : j92.a(u37.g(0.5F),
                    yw3.w(colors.getBorder(), yw3.A(colors.getBorder()) * 0.45F, 0.0F, 0.0F, 0.0F, 14, null));
            float elevation = u37.g(0.0F);
            boolean finalRounded = rounded;
            float finalContentPadding = contentPadding;
            float finalSpacing = spacing;
            // The shape, the card background and the border chosen above all go to rhn.b, and the
            // content lambda forwards colors and rounded so smthCardContent can draw its divider.
            rhn.b(surfaceModifier, shape, background, 0L, 0.0F, elevation, border,
                    (z1a) w54.e(1183075364, true,
                    (z1a<im4, Integer, oyp>) (innerComposer, innerChanged) -> smthCardContent(colors, finalRounded,
                    finalContentPadding, finalSpacing, content, innerComposer, innerChanged), current, 54),
                    current, 12779520, 24);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        qxe finalModifier = cardModifier;
        nhk scope = current.u();
        if (scope != null) {
            j1a finalOnClick = clickAction;
            u37 finalPadding = padding;
            float finalContentPadding = contentPadding;
            boolean finalElevated = elevated;
            float finalVerticalPadding = verticalPadding;
            float finalSpacing = spacing;
            // The replay passes the original changed and defaults, so defaulted paddings are
            // resolved again from the current density on replay.
            scope.a((innerComposer, innerChanged) -> smthCardRecompose(finalOnClick, finalModifier, finalPadding,
                    finalContentPadding, finalElevated, finalVerticalPadding, finalSpacing, content, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Section surface with an optional image, brush and texture behind a column of content.
     * Defaults bits: 0x1 color (card background), 0x2 backgroundBrush (none), 0x4 outerPadding
     * (mog.h with 16), 0x8 contentPadding (mog.f with 0), 0x10 textureStyle (awi.b.j), 0x20
     * backgroundRes (none), 0x40 backgroundAlpha (1) and 0x80 keepInsetWhenFlat (false).
     */
    @z44
    public static final void smthSectionContainer(long color, wi2 backgroundBrush, pog outerPadding,
            pog contentPadding, int textureStyle, Integer backgroundRes, float backgroundAlpha,
            boolean keepInsetWhenFlat, b2a<? super lz3, ? super im4, ? super Integer, oyp> content, im4 composer,
            int changed, int defaults) {
        int dirty = changed;
        content.getClass();
        im4 current = composer.q(1367533985);
        if ((changed & 6) == 0) {
            // color's default comes from a theme local, so like textureStyle its value is compared
            // only when its default bit is clear. A defaulted color records slot value 2.
            dirty = ((defaults & 1) == 0 && current.h(color) ? 4 : 2) | changed;
        }
        int brushDefault = defaults & 2;
        wi2 brush;
        if (brushDefault != 0) {
            dirty |= 0x30;
            brush = backgroundBrush;
        } else if ((changed & 0x30) == 0) {
            brush = backgroundBrush;
            dirty |= current.v0(backgroundBrush) ? 32 : 16;
        } else {
            brush = backgroundBrush;
        }
        int outerPaddingDefault = defaults & 4;
        pog outer;
        if (outerPaddingDefault != 0) {
            dirty |= 0x180;
            outer = outerPadding;
        } else if ((changed & 0x180) == 0) {
            outer = outerPadding;
            dirty |= current.v0(outerPadding) ? 256 : 128;
        } else {
            outer = outerPadding;
        }
        int contentPaddingDefault = defaults & 8;
        pog inner;
        if (contentPaddingDefault != 0) {
            dirty |= 0xc00;
            inner = contentPadding;
        } else if ((changed & 0xc00) == 0) {
            inner = contentPadding;
            dirty |= current.v0(contentPadding) ? 2048 : 1024;
        } else {
            inner = contentPadding;
        }
        if ((changed & 0x6000) == 0) {
            int flag;
            if ((defaults & 0x10) == 0 && current.g(textureStyle)) {
                flag = 16384;
            } else {
                flag = 8192;
            }
            dirty |= flag;
        }
        int backgroundResDefault = defaults & 0x20;
        Integer resource;
        if (backgroundResDefault != 0) {
            dirty |= 0x30000;
            resource = backgroundRes;
        } else {
            resource = backgroundRes;
            if ((changed & 0x30000) == 0) {
                dirty |= current.v0(backgroundRes) ? 131072 : 65536;
            }
        }
        int alphaDefault = defaults & 0x40;
        if (alphaDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= current.e(backgroundAlpha) ? 1048576 : 524288;
        }
        int insetDefault = defaults & 0x80;
        if (insetDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= current.c(keepInsetWhenFlat) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= current.V(content) ? 67108864 : 33554432;
        }
        int rounded = 0;
        if (current.z((dirty & 0x2492493) != 38347922, dirty & 1)) {
            current.X();
            // borderAlpha stays 1 for rounded sections in the dark and paper themes; the branches
            // below lower it for the other cases.
            float borderAlpha = 1.0F;
            // As in smthCard, bit 0 of changed with n0() false keeps the passed values and only
            // clears the color and textureStyle slots (0xe and 0xe000). Their defaults come from
            // locals.
            if ((changed & 1) != 0 && !current.n0()) {
                current.h0();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if ((defaults & 1) != 0) {
                    color = current.x(ThemeKt.getLocalColors()).getCardBackground();
                    dirty &= ~0xe;
                }
                if (brushDefault != 0) {
                    brush = null;
                }
                if (outerPaddingDefault != 0) {
                    outer = mog.h(u37.g(16.0F), 0.0F, 2, null);
                }
                if (contentPaddingDefault != 0) {
                    inner = mog.f(u37.g(0.0F));
                }
                if ((defaults & 0x10) != 0) {
                    textureStyle = awi.b.j;
                    dirty &= ~0xe000;
                }
                if (backgroundResDefault != 0) {
                    resource = null;
                }
                // A defaulted backgroundAlpha becomes 1; any passed value, including 0, is kept as
                // given.
                backgroundAlpha = alphaDefault != 0 ? 1.0F : backgroundAlpha;
                if (insetDefault != 0) {
                    keepInsetWhenFlat = false;
                }
            }
            current.K();
            if (vm4.H()) {
                vm4.Q(1367533985, dirty, -1, "com.renvolix.smth.ui.SMTHSectionContainer (SharedViews.kt:87)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            ShapeStyle cornerStyle = current.x(ThemeKt.getLocalCornerStyle());
            if (cornerStyle == ShapeStyle.ROUNDED) {
                rounded = 1;
            }
            lwj shape = mwj.h(rounded != 0 ? u37.g(colors.isDarkTheme() ? 6.0F : 8.0F) : u37.g(0.0F));
            qxe decoration = qxe.q;
            float finalAlpha = backgroundAlpha;
            // In the FLAT style without keepInsetWhenFlat, the padding is rebuilt from outer.d()
            // and outer.a() alone, with 0 for the other two values. Every other case uses outer
            // unchanged.
            qxe padded = mog.o(v2m.h(decoration, 0.0F, 1, null),
                    cornerStyle == ShapeStyle.FLAT && !keepInsetWhenFlat
                    ? mog.j(0.0F, outer.d(), 0.0F, outer.a(), 5, null) : outer);
            // Unlike smthCard, these shadows do not depend on any elevated flag. Paper and rounded
            // gives blur 3 with offset (0, 3), and dark and rounded gives blur 12 with a zero
            // offset. Square sections get no shadow.
            if (colors.isPaperTheme() && rounded != 0) {
                float blurRadius = u37.g(3.0F);
                long shadowColor = gx3.e(0.4F, 0.28F, 0.13F, 0.28F, null, 16, null);
                float offsetX = u37.g(0.0F);
                float offsetY = u37.g(3.0F);
                long offset = y37.d((long) Float.floatToRawIntBits(offsetX) << 32
                        | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                decoration = kil.c(decoration, shape,
                        new fil(blurRadius, shadowColor, 0.0F, offset, 0.0F, 0, 52, null));
            } else if (colors.isDarkTheme() && rounded != 0) {
                float blurRadius = u37.g(12.0F);
                long shadowColor = gx3.e(0.0F, 0.92F, 0.36F, 0.36F, null, 16, null);
                decoration = kil.c(decoration, shape, new fil(blurRadius, shadowColor, 0.0F, 0L, 0.0F, 0, 60, null));
            }
            qxe containerModifier = padded.p1(decoration);
            long background;
            // When the dark theme is active and yw3.y(color, card background) is true, a fixed
            // color replaces color. In every other case color is used as passed.
            if (colors.isDarkTheme() && yw3.y(color, colors.getCardBackground())) {
                background = gx3.e(0.0F, 0.018F, 0.008F, 0.62F, null, 16, null);
            } else {
                background = color;
            }
            i92 border;
            // Paper theme: alpha (rounded ? 1 : 0.35) times 0.65, so 0.65 or 0.2275. Other themes
            // scale the border color's yw3.A value by 1 for dark rounded, 0.45 for light rounded
            // and 0.35 for square corners. The dark theme uses width 0.35 and the others 0.5.
            if (colors.isPaperTheme()) {
                border = j92.a(u37.g(0.5F),
                        gx3.e(0.59F, 0.43F, 0.23F, (rounded == 0 ? 0.35F : borderAlpha) * 0.65F, null, 16, null));
            } else {
                float width = colors.isDarkTheme() ? u37.g(0.35F) : u37.g(0.5F);
                long borderColor = colors.getBorder();
                float baseAlpha = yw3.A(colors.getBorder());
                if (colors.isDarkTheme()) {
                    if (rounded == 0) {
                        borderAlpha = 0.35F;
                    }
                } else if (rounded != 0) {
                    borderAlpha = 0.45F;
                } else {
                    borderAlpha = 0.35F;
                }
                border = j92.a(width, yw3.w(borderColor, baseAlpha * borderAlpha, 0.0F, 0.0F, 0.0F, 14, null));
            }
            float elevation = u37.g(0.0F);
            pog finalContentPadding = inner;
            int finalTexture = textureStyle;
            Integer finalResource = resource;
            wi2 finalBrush = brush;
            z1a body = (z1a<im4, Integer, oyp>) (innerComposer, innerChanged) -> smthSectionContainerContent(
                    finalResource, finalAlpha, finalBrush, finalTexture, finalContentPadding, content, innerComposer,
                    innerChanged);
            backgroundAlpha = finalAlpha;
            textureStyle = finalTexture;
            // The flags 12779520 and 24 are the same as in smthCard's rhn.b call, so both surfaces
            // pass shape, background, zero elevation and border the same way.
            rhn.b(containerModifier, shape, background, 0L, 0.0F, elevation, border,
                    (z1a) w54.e(-2106818564, true, body, current, 54), current, 12779520, 24);
            if (vm4.H()) {
                vm4.P();
            }
            inner = finalContentPadding;
        } else {
            current.h0();
        }
        pog finalOuter = outer;
        nhk scope = current.u();
        if (scope != null) {
            long finalColor = color;
            wi2 finalBrush = brush;
            pog finalInner = inner;
            int finalTexture = textureStyle;
            Integer finalResource = resource;
            float finalAlpha = backgroundAlpha;
            boolean finalInset = keepInsetWhenFlat;
            // finalOuter is captured before the branch so that both the compose path and the skip
            // path hand the same padding to the replay.
            scope.a((innerComposer, innerChanged) -> smthSectionContainerRecompose(finalColor, finalBrush, finalOuter,
                    finalInner, finalTexture, finalResource, finalAlpha, finalInset, content, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Builds a box from v2m.h and v2m.i with 20, tagged through y1o.a with the string
     * sheet-drag-handle. Inside is a bar from 32 and 4 with corner 2, colored with the secondary
     * text color through yw3.w with 0.4. With no parameters of its own, the first argument to z is
     * simply whether changed is nonzero.
     */
    @z44
    public static final void smthSheetDragHandle(im4 composer, int changed) {
        im4 current = composer.q(1525248249);
        if (current.z(changed != 0, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1525248249, changed, -1, "com.renvolix.smth.ui.SMTHSheetDragHandle (SharedViews.kt:301)");
            }
            qxe.a companion = qxe.q;
            qxe boxModifier = y1o.a(v2m.i(v2m.h(companion, 0.0F, 1, null), u37.g(20.0F)), "sheet-drag-handle");
            b7e boxPolicy = jc2.j(rt.a_4.i(), false);
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, boxModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            jc2.c(of1.c(v2m.y(companion, u37.g(32.0F), u37.g(4.0F)),
                    yw3.w(current.x(ThemeKt.getLocalColors()).getTextSecondary(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null),
                    mwj.h(u37.g(2.0F))), current, 0);
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> smthSheetDragHandleRecompose(changed, innerComposer,
                    innerChanged));
        }
    }

    /**
     * Shows the image at url when the string from p9n.b6 is non-empty. Until a k01.b.d state
     * arrives, it shows the placeholder resource if given, else a fallback icon in fallbackTint.
     * Defaults bits: 0x2 modifier, 0x4 contentDescription (none), 0x8 imageLoader (from ms3.c on a
     * local), 0x10 fallbackSize (none), 0x20 fallbackTint (tertiary text through yw3.w with 0.82),
     * 0x40 placeholderRes (none) and 0x80 desaturated (false).
     */
    @z44
    public static final void smthUserAvatar(String url, qxe modifier, String contentDescription, ldb imageLoader,
            u37 fallbackSize, long fallbackTint, Integer placeholderRes, boolean desaturated, im4 composer,
            int changed, int defaults) {
        int dirty = changed;
        url.getClass();
        im4 current = composer.q(1158228713);
        if ((changed & 6) == 0) {
            dirty = (current.v0(url) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        qxe avatarModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            avatarModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            avatarModifier = modifier;
            dirty |= current.v0(modifier) ? 32 : 16;
        } else {
            avatarModifier = modifier;
        }
        int descriptionDefault = defaults & 4;
        if (descriptionDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= current.v0(contentDescription) ? 256 : 128;
        }
        ldb loader;
        // imageLoader and fallbackTint have local-derived defaults, so their values are compared
        // only when the default bit is clear. A defaulted one records slot value 2 (1024 or
        // 65536).
        if ((changed & 0xc00) == 0) {
            int flag;
            if ((defaults & 8) == 0) {
                loader = imageLoader;
                if (current.V(imageLoader)) {
                    flag = 2048;
                } else {
                    flag = 1024;
                }
            } else {
                loader = imageLoader;
                flag = 1024;
            }
            dirty |= flag;
        } else {
            loader = imageLoader;
        }
        int sizeDefault = defaults & 0x10;
        u37 size;
        if (sizeDefault != 0) {
            dirty |= 0x6000;
            size = fallbackSize;
        } else if ((changed & 0x6000) == 0) {
            size = fallbackSize;
            dirty |= current.v0(fallbackSize) ? 16384 : 8192;
        } else {
            size = fallbackSize;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= (defaults & 0x20) == 0 && current.h(fallbackTint) ? 131072 : 65536;
        }
        int placeholderDefault = defaults & 0x40;
        if (placeholderDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= current.v0(placeholderRes) ? 1048576 : 524288;
        }
        int desaturatedDefault = defaults & 0x80;
        if (desaturatedDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= current.c(desaturated) ? 8388608 : 4194304;
        }
        String description;
        Integer placeholder;
        if (current.z((dirty & 0x492493) != 4793490, dirty & 1)) {
            current.X();
            // The kept-values path also copies contentDescription and placeholderRes as passed.
            // The body below always has a description and a placeholder, even when nothing was
            // substituted.
            if ((changed & 1) != 0 && !current.n0()) {
                current.h0();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                description = contentDescription;
                placeholder = placeholderRes;
            } else {
                if (modifierDefault != 0) {
                    avatarModifier = qxe.q;
                }
                if (descriptionDefault != 0) {
                    description = null;
                } else {
                    description = contentDescription;
                }
                if ((defaults & 8) != 0) {
                    loader = ms3.c(current.x(AndroidCompositionLocals_androidKt.d()));
                    dirty &= ~0x1c00;
                }
                if (sizeDefault != 0) {
                    size = null;
                }
                if ((defaults & 0x20) != 0) {
                    fallbackTint = yw3.w(current.x(ThemeKt.getLocalColors()).getTextTertiary(), 0.82F, 0.0F, 0.0F,
                            0.0F, 14, null);
                    dirty &= ~0x70000;
                }
                if (placeholderDefault != 0) {
                    placeholder = null;
                } else {
                    placeholder = placeholderRes;
                }
                if (desaturatedDefault != 0) {
                    desaturated = false;
                }
            }
            current.K();
            if (vm4.H()) {
                vm4.Q(1158228713, dirty, -1, "com.renvolix.smth.ui.SMTHUserAvatar (SharedViews.kt:140)");
            }
            bx3 colorFilter;
            // When desaturated, a matrix from qx3.c is changed by qx3.r with 0.55 and made into
            // colorFilter. The filter is passed to the placeholder and to the network image but
            // not to the fallback icon, which keeps fallbackTint.
            if (desaturated) {
                bx3.a filterFactory = bx3.b;
                float[] matrix = qx3.c(null, 1, null);
                qx3.r(matrix, 0.55F);
                colorFilter = filterFactory.a(matrix);
            } else {
                colorFilter = null;
            }
            CharSequence trimmedUrl = p9n.b6(url).toString();
            // The loaded flag is cached and rebuilt whenever trimmedUrl or loader changes. A new
            // url therefore starts a fresh flag from vem.l(Boolean.FALSE, …), and the placeholder
            // or fallback shows until that image's listener sets it.
            boolean inputsChanged = current.v0(trimmedUrl) | current.v0(loader);
            Object cached = current.T();
            if (inputsChanged || cached == im4.a_4.a()) {
                cached = vem.l(Boolean.FALSE, null, 2, null);
                current.G(cached);
            }
            mdf loaded = (mdf) cached;
            // The semantics lambda is rebuilt only when the contentDescription slot holds 256, the
            // value set when its check returned true, or when nothing is cached yet.
            int descriptionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedSemantics = current.T();
            if (descriptionChanged != 0 || cachedSemantics == im4.a_4.a()) {
                String finalDescription = description;
                cachedSemantics = (l1a<t2l, oyp>) receiver -> smthUserAvatarSemantics(finalDescription, receiver);
                current.G(cachedSemantics);
            }
            qxe semanticsModifier = e2l.f(avatarModifier, false, (l1a) cachedSemantics, 1, null);
            b7e boxPolicy = jc2.j(rt.a_4.i(), false);
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, semanticsModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            // Three cases while building the box. Not loaded with a placeholder shows the
            // placeholder resource; not loaded without one shows the fallback icon; loaded shows
            // neither, only an empty group. Example: placeholderRes null and loaded false takes
            // the fallback icon path.
            if (!isAvatarLoaded(loaded) && placeholder != null) {
                current.w0(184357115);
                bdb.e(hsg.c(placeholder, current, dirty >> 18 & 0xe), null,
                        y1o.a(v2m.f(qxe.q, 0.0F, 1, null), "user-avatar-fallback"), null, uz4.a_4.a(), 0.0F,
                        colorFilter, current, dsg.H2 | 0x61b0, 40);
                current.o0();
            } else {
                if (!isAvatarLoaded(loaded)) {
                    current.w0(184364475);
                    zfb fallbackIcon = mb.a(fab.b.a);
                    qxe fallbackModifier;
                    // fallbackSize is optional: when given, its u() value goes to v2m.w; without
                    // it the icon gets v2m.f(qxe.q, 0, 1, null) instead.
                    if (size != null) {
                        float sizeValue = size.u();
                        fallbackModifier = v2m.w(qxe.q, sizeValue);
                        if (fallbackModifier == null) {
                            fallbackModifier = v2m.f(qxe.q, 0.0F, 1, null);
                        }
                    } else {
                        fallbackModifier = v2m.f(qxe.q, 0.0F, 1, null);
                    }
                    dab.k(fallbackIcon, null, y1o.a(fallbackModifier, "user-avatar-fallback"), fallbackTint, current,
                            dirty >> 6 & 0x1c00 | 0x30, 0);
                } else {
                    current.w0(1412260147);
                }
                current.o0();
            }
            // An empty trimmedUrl adds no network image, so no listener ever runs, loaded stays
            // false and the placeholder or fallback remains. A non-empty url adds the image
            // whatever loaded currently holds.
            if (trimmedUrl.length() > 0) {
                current.w0(1420539441);
                qxe imageModifier = y1o.a(v2m.f(qxe.q, 0.0F, 1, null), "user-avatar-image");
                uz4 contentScale = uz4.a_4.a();
                // The listener lambda is rebuilt when loaded's check returns true or nothing is
                // cached. It captures the same loaded flag that the box reads above.
                boolean loadedChanged = current.v0(loaded);
                Object cachedListener = current.T();
                if (loadedChanged || cachedListener == im4.a_4.a()) {
                    mdf finalLoaded = loaded;
                    cachedListener = (l1a<k01.b, oyp>) state -> onAvatarState(finalLoaded, state);
                    current.G(cachedListener);
                }
                // dirty >> 3 & 0x380 moves the imageLoader slot (bits 10-12) into bits 7-9 for
                // h01.g. colorFilter is the one built above, or null when desaturated is false.
                h01.g(trimmedUrl, null, loader, imageModifier, null, (l1a) cachedListener, null, contentScale, 0.0F,
                        colorFilter, 0, false, null, current, dirty >> 3 & 0x380 | 0xc00c30, 0, 7504);
            } else {
                current.w0(1412260147);
            }
            current.o0();
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
            description = contentDescription;
            placeholder = placeholderRes;
        }
        nhk scope = current.u();
        if (scope != null) {
            qxe finalModifier = avatarModifier;
            String finalDescription = description;
            ldb finalLoader = loader;
            u37 finalSize = size;
            long finalTint = fallbackTint;
            Integer finalPlaceholder = placeholder;
            boolean finalDesaturated = desaturated;
            scope.a((innerComposer, innerChanged) -> smthUserAvatarRecompose(url, finalModifier, finalDescription,
                    finalLoader, finalSize, finalTint, finalPlaceholder, finalDesaturated, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Reads the flag and unboxes it; getValue must return a non-null Boolean, or the unboxing
     * throws NullPointerException. In this file the only writer is setAvatarLoaded, called from
     * onAvatarState.
     */
    public static final boolean isAvatarLoaded(mdf<Boolean> loaded) {
        return loaded.getValue().booleanValue();
    }

    /**
     * Autoboxes value before storing it in the same flag that isAvatarLoaded reads.
     */
    public static final void setAvatarLoaded(mdf<Boolean> loaded, boolean value) {
        loaded.setValue(value);
    }

    /**
     * Topic row built on smthCard, with a title and attachment marker, an optional summary, a
     * metadata line and an optional board name. read switches the title and summary to the read
     * color; clickable false hands null to smthCard. Defaults bits: 0x4 showReplies, 0x8
     * clickable, 0x10 showAuthor, 0x20 showSummary and 0x80 showBoard are all true; 0x40
     * verticalPadding comes from SpacingUtils.spacingFor of the density.
     */
    @z44
    public static final void topicCard(FeedTopic topic, boolean read, boolean showReplies, boolean clickable,
            boolean showAuthor, boolean showSummary, float verticalPadding, boolean showBoard, j1a<oyp> onClick,
            im4 composer, int changed, int defaults) {
        int dirty = changed;
        topic.getClass();
        onClick.getClass();
        im4 current = composer.q(631814214);
        if ((changed & 6) == 0) {
            // Bit 3 of changed picks which check runs on topic: v0 when it is clear, V when it is
            // set. Either way the slot records 4 or 2.
            dirty = (((changed & 8) == 0 ? current.v0(topic) : current.V(topic)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.c(read) ? 32 : 16;
        }
        int showRepliesDefault = defaults & 4;
        if (showRepliesDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= current.c(showReplies) ? 256 : 128;
        }
        int clickableDefault = defaults & 8;
        if (clickableDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= current.c(clickable) ? 2048 : 1024;
        }
        int showAuthorDefault = defaults & 0x10;
        if (showAuthorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= current.c(showAuthor) ? 16384 : 8192;
        }
        int showSummaryDefault = defaults & 0x20;
        if (showSummaryDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= current.c(showSummary) ? 131072 : 65536;
        }
        // verticalPadding is density-derived, so a defaulted one records 524288 (slot value 2) and
        // its slot is cleared once the default is computed.
        if ((0x180000 & changed) == 0) {
            int flag;
            if ((defaults & 0x40) == 0 && current.e(verticalPadding)) {
                flag = 1048576;
            } else {
                flag = 524288;
            }
            dirty |= flag;
        }
        int showBoardDefault = defaults & 0x80;
        if (showBoardDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= current.c(showBoard) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= current.V(onClick) ? 67108864 : 33554432;
        }
        if (current.z((dirty & 0x2492493) != 38347922, dirty & 1)) {
            current.X();
            if ((changed & 1) != 0 && !current.n0()) {
                current.h0();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
            } else {
                if (showRepliesDefault != 0) {
                    showReplies = true;
                }
                if (clickableDefault != 0) {
                    clickable = true;
                }
                if (showAuthorDefault != 0) {
                    showAuthor = true;
                }
                if (showSummaryDefault != 0) {
                    showSummary = true;
                }
                if ((defaults & 0x40) != 0) {
                    verticalPadding = SpacingUtils.spacingFor(current.x(SpacingModeKt.getLocalSpacingMode()).getDensity());
                    dirty &= ~0x380000;
                }
                if (showBoardDefault != 0) {
                    showBoard = true;
                }
            }
            current.K();
            if (vm4.H()) {
                vm4.Q(631814214, dirty, -1, "com.renvolix.smth.ui.TopicCard (SharedViews.kt:221)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            FontScale fontScale = current.x(FontScaleKt.getLocalFontScale());
            SpacingMode spacingMode = current.x(SpacingModeKt.getLocalSpacingMode());
            // titleSize starts from 17 and summarySize from 15. Each is scaled by fontScale, then
            // by the spacing mode for its text role. The row gap is scaledGap(6, titleSize,
            // scale(17)); example: if the mode leaves sizes alone, titleSize equals scale(17) for
            // both inputs.
            float titleSize = spacingMode.fontSize(TextRole.LIST_TITLE, fontScale.scale(17.0F));
            float summarySize = spacingMode.fontSize(TextRole.SUMMARY, fontScale.scale(15.0F));
            j1a clickAction = clickable ? onClick : null;
            float spacing = u37.g(spacingMode.scaledGap(6.0F, titleSize, fontScale.scale(17.0F)));
            boolean finalShowSummary = showSummary;
            boolean finalShowAuthor = showAuthor;
            boolean finalShowReplies = showReplies;
            boolean finalShowBoard = showBoard;
            // Calls smthCard with defaults 14 (0x2, 0x4, 0x8), so modifier, horizontalPadding and
            // contentPadding take smthCard's defaults while elevated false, verticalPadding and
            // spacing are honored. dirty >> 3 & 0x70000 moves topicCard's verticalPadding slot
            // (bits 19-21) onto smthCard's (bits 16-18). 0xc06000 sets the elevated and content
            // slots to 6.
            smthCard(clickAction, null, null, 0.0F, false, verticalPadding, spacing,
                    (b2a) w54.e(1025224968, true,
                    (b2a<lz3, im4, Integer, oyp>) (columnScope, innerComposer, innerChanged) -> topicCardContent(
                    titleSize, spacingMode, fontScale, read, colors, finalShowSummary, topic, summarySize,
                    finalShowAuthor, finalShowReplies, finalShowBoard, columnScope, innerComposer, innerChanged),
                    current, 54), current, dirty >> 3 & 0x70000 | 0xc06000, 14);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            boolean finalShowReplies = showReplies;
            boolean finalClickable = clickable;
            boolean finalShowAuthor = showAuthor;
            boolean finalShowSummary = showSummary;
            float finalVerticalPadding = verticalPadding;
            boolean finalShowBoard = showBoard;
            // read, topic and onClick are captured directly because they are never reassigned. The
            // flags and padding that defaults may have changed go through final copies.
            scope.a((innerComposer, innerChanged) -> topicCardRecompose(topic, read, finalShowReplies, finalClickable,
                    finalShowAuthor, finalShowSummary, finalVerticalPadding, finalShowBoard, onClick, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Relative phrase for the gap between time and now, both in milliseconds, from ICU's
     * RelativeDateTimeFormatter for Locale.CHINA. A time of 0 or less gives an empty string. The
     * unit thresholds in seconds are: under 60 seconds, under 3600 minutes, under 86400 hours,
     * under 604800 days, under 2592000 weeks, under 31536000 months, years beyond.
     */
    public static final String formatRelativeTime(long time, long now) {
        if (time <= 0L) {
            return "";
        }
        // The gap is taken as an absolute value in seconds, so past and future times of the same
        // distance pick the same unit; direction is chosen later from the sign alone.
        double seconds = Math.abs((double) time - now) / 1000.0;
        jsg unitStep;
        if (seconds < 60.0) {
            unitStep = rnp.a(1.0, RelativeDateTimeFormatter.RelativeUnit.SECONDS);
        } else if (seconds < 3600.0) {
            unitStep = rnp.a(60.0, RelativeDateTimeFormatter.RelativeUnit.MINUTES);
        } else if (seconds < 86400.0) {
            unitStep = rnp.a(3600.0, RelativeDateTimeFormatter.RelativeUnit.HOURS);
        } else if (seconds < 604800.0) {
            unitStep = rnp.a(86400.0, RelativeDateTimeFormatter.RelativeUnit.DAYS);
        } else if (seconds < 2.592E06) {
            unitStep = rnp.a(604800.0, RelativeDateTimeFormatter.RelativeUnit.WEEKS);
        } else if (seconds < 3.1536E07) {
            unitStep = rnp.a(2.592E06, RelativeDateTimeFormatter.RelativeUnit.MONTHS);
        } else {
            unitStep = rnp.a(3.1536E07, RelativeDateTimeFormatter.RelativeUnit.YEARS);
        }
        // rnp.a's pair is read back as a Number step in seconds and the unit that step stands for.
        double step = ((Number) unitStep.a()).doubleValue();
        RelativeDateTimeFormatter.RelativeUnit unit = (RelativeDateTimeFormatter.RelativeUnit) unitStep.b();
        RelativeDateTimeFormatter formatter = RelativeDateTimeFormatter.getInstance(Locale.CHINA);
        // Gaps under one second print the AbsoluteUnit.NOW phrase with Direction.PLAIN. This test
        // comes after the unit choice, so on this path the SECONDS step is chosen and then not
        // applied.
        if (seconds < 1.0) {
            String text = formatter.format(RelativeDateTimeFormatter.Direction.PLAIN,
                    RelativeDateTimeFormatter.AbsoluteUnit.NOW);
            text.getClass();
            return text;
        }
        // The quantity is the whole number of steps, passed to bzi.s with 1.0. The direction is
        // NEXT for a future time and LAST otherwise. Example: time 90,000 ms before now gives 90
        // seconds, the minutes step 60, floor(1.5) = 1 and LAST.
        String text = formatter.format(bzi.s(Math.floor(seconds / step), 1.0),
                time > now ? RelativeDateTimeFormatter.Direction.NEXT : RelativeDateTimeFormatter.Direction.LAST, unit);
        text.getClass();
        return text;
    }

    /**
     * Bit 0x2 of mask replaces now with System.currentTimeMillis() at call time; time is always
     * taken as passed.
     */
    public static String formatRelativeTime$default(long time, long now, int mask, Object unused) {
        return formatRelativeTime(time, (mask & 2) != 0 ? System.currentTimeMillis() : now);
    }

    /**
     * Post timestamp in milliseconds. A non-positive time gives an empty string. With relative set
     * and a time not in the future, a gap under one hour gives minutes and a gap under one day
     * gives hours, each followed by a fixed suffix. Every other case uses yyyy-MM-dd HH:mm.
     */
    public static final String formatPostTime(long time, long now, boolean relative) {
        if (time <= 0L) {
            return "";
        }
        double elapsed = (double) now - time;
        if (relative && elapsed >= 0.0) {
            // Example: elapsed 150,000 ms is below 3,600,000, and 150,000 / 60,000 = 2.5, which
            // the int cast truncates to 2 before bzi.u with 1. At exactly 3,600,000 ms the hour
            // branch takes over and gives 1.
            if (elapsed < 3.6E06) {
                return bzi.u((int) (elapsed / 60000.0), 1) + "\u5206\u949f\u524d";
            }
            if (elapsed < 8.64E07) {
                return bzi.u((int) (elapsed / 3.6E06), 1) + "\u5c0f\u65f6\u524d";
            }
        }
        // A new SimpleDateFormat is made per call with Locale.CHINA and no time zone set, so the
        // JVM default time zone decides the printed clock time.
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        text.getClass();
        return text;
    }

    /**
     * Bit 0x2 of mask replaces now with the current time; bit 0x4 forces relative to true, so a
     * defaulted call gets the relative wording.
     */
    public static String formatPostTime$default(long time, long now, boolean relative, int mask, Object unused) {
        return formatPostTime(time, (mask & 2) != 0 ? System.currentTimeMillis() : now, (mask & 4) != 0 ? true : relative);
    }

    /**
     * dateOnly picks yyyy-MM-dd pinned to Asia/Shanghai; otherwise MM-dd HH:mm in the JVM default
     * zone. When the default zone is not Asia/Shanghai, the two forms can print different calendar
     * days for the same instant. A non-positive time gives an empty string.
     */
    public static final String formatDate(long time, boolean dateOnly) {
        if (time <= 0L) {
            return "";
        }
        DateFormat format = new SimpleDateFormat(dateOnly ? "yyyy-MM-dd" : "MM-dd HH:mm", Locale.CHINA);
        if (dateOnly) {
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        }
        String text = format.format(new Date(time));
        text.getClass();
        return text;
    }

    /**
     * Bit 0x2 of mask forces dateOnly to false, so a defaulted call prints month, day and time.
     */
    public static String formatDate$default(long time, boolean dateOnly, int mask, Object unused) {
        return formatDate(time, (mask & 2) != 0 ? false : dateOnly);
    }

    /**
     * Returns modifier with drawTopBackground attached through ea7.b, painting the
     * topBackgroundColors list over height, which defaults to 210 (defaults bit 0x1). Unlike the
     * entry points above, it calls no q() and registers no replay lambda: it works on the caller's
     * composer directly and caches its draw lambda there.
     */
    @z44
    public static final qxe smthTopBackground(qxe modifier, float height, im4 composer, int changed, int defaults) {
        modifier.getClass();
        boolean heightFlag = true;
        if ((defaults & 1) != 0) {
            height = u37.g(210.0F);
        }
        if (vm4.H()) {
            vm4.Q(1710936237, changed, -1, "com.renvolix.smth.ui.smthTopBackground (SharedViews.kt:71)");
        }
        List gradientColors = ThemeKt.topBackgroundColors(composer.x(ThemeKt.getLocalColors()));
        // heightChanged is true when the height slot (bits 4-6) equals 0x20, or when (changed &
        // 0x70) ^ 0x30 exceeds 32 and e(height) is true. Example: slot 0 gives 0 ^ 0x30 = 48 > 32,
        // so e(height) decides. Slot 0x10 gives 0x20 = 32, which is not above 32, and 0x10 !=
        // 0x20, so the result is false.
        boolean heightChanged = ((changed & 0x70 ^ 0x30) <= 32 || !composer.e(height)) && (changed & 0x30) != 32
                ? false : heightFlag;
        boolean invalid = composer.V(gradientColors) | heightChanged;
        Object cached = composer.T();
        // The draw lambda is rebuilt when the color list check or heightChanged is true, or
        // nothing is cached. Otherwise the cached lambda, still holding the old height and list,
        // is reused.
        if (invalid || cached == im4.a_4.a()) {
            float finalHeight = height;
            cached = (l1a<ia7, oyp>) drawScope -> drawTopBackground(finalHeight, gradientColors, drawScope);
            composer.G(cached);
        }
        qxe result = ea7.b(modifier, (l1a) cached);
        if (vm4.H()) {
            vm4.P();
        }
        return result;
    }

    // Draws a thin line along the bottom edge for square-cornered cards in the paper theme.
    public static oyp smthCardDivider(SmthColors colors, boolean rounded, ia7 drawScope) {
        drawScope.getClass();
        // Only the paper theme with square corners draws. Rounded paper cards and every other
        // theme return oyp.a without drawing anything.
        if (colors.isPaperTheme() && !rounded) {
            long lineColor = gx3.e(0.59F, 0.43F, 0.23F, 0.22F, null, 16, null);
            // drawScope.i() packs two floats, the high 32 bits giving the line's end x and the low
            // 32 bits the base y. The line runs at that y minus n7 of 0.5, from x 0 to the end x,
            // with width n7 of 1.0.
            float startY = Float.intBitsToFloat((int) (drawScope.i() & 0xffffffffL)) - drawScope.n7(u37.g(0.5F));
            long start = gag.g((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL);
            float endX = Float.intBitsToFloat((int) (drawScope.i() >> 32));
            float endY = Float.intBitsToFloat((int) (drawScope.i() & 0xffffffffL)) - drawScope.n7(u37.g(0.5F));
            ia7.b4(drawScope, lineColor, start,
                    gag.g((long) Float.floatToRawIntBits(endX) << 32
                    | 0xffffffffL & Float.floatToRawIntBits(endY)), drawScope.n7(u37.g(1.0F)), 0, null, 0.0F, null,
                    0, 496, null);
        }
        return oyp.a;
    }

    /**
     * smthCard's body: a textured column that draws smthCardDivider, is padded by mog.q with
     * o1k.a.c() and contentPadding, and separates children by spacing. The caller's content runs
     * in it with mz3.a as scope.
     */
    public static oyp smthCardContent(SmthColors colors, boolean rounded, float contentPadding, float spacing,
            b2a content, im4 composer, int changed) {
        // Lambda bodies test bit 0 and bit 1 only. z is asked to skip only when (changed & 3)
        // equals 2, that is, bit 1 set and bit 0 clear.
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1183075364, changed, -1, "com.renvolix.smth.ui.SMTHCard.<anonymous> (SharedViews.kt:187)");
            }
            qxe textured = ThemeKt.surfaceTexture(qxe.q, awi.b.j, composer, 6);
            // The divider lambda is cached and rebuilt only when the colors or rounded checks
            // return true, or nothing is cached yet.
            boolean inputsChanged = composer.v0(colors) | composer.c(rounded);
            Object cached = composer.T();
            if (inputsChanged || cached == im4.a_4.a()) {
                cached = (l1a<ia7, oyp>) drawScope -> smthCardDivider(colors, rounded, drawScope);
                composer.G(cached);
            }
            qxe padded = mog.q(ea7.b(textured, (l1a) cached), o1k.a.c(), contentPadding);
            b7e columnPolicy = iz3.b(zo0.a.E(spacing), rt.a_4.u(), composer, 0);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, padded);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, columnPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            content.V(mz3.a, composer, 6);
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Button content for loadFooter's error state: the error message followed by a fixed suffix,
     * from size 13. errorMessage is never null here because loadFooter only builds this lambda
     * after its null check.
     */
    public static oyp loadFooterRetryContent(String errorMessage, jxj rowScope, im4 composer, int changed) {
        rowScope.getClass();
        // Row-scoped lambdas test bit 0 and bit 4: z is asked to skip only when bit 4 is set and
        // bit 0 is clear, so (changed & 0x11) equals 16.
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-732749273, changed, -1,
                        "com.renvolix.smth.ui.LoadFooter.<anonymous>.<anonymous> (SharedViews.kt:327)");
            }
            ggo.r(errorMessage + " \u00b7 \u91cd\u8bd5", null, 0L, null, blo.m(13), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Replays topicCard with bit 0 of the saved changed mask set before b4j.a. Bit 0 is the bit
     * that the skip masks and the second argument to z both read. defaults is passed back
     * unchanged.
     */
    public static oyp topicCardRecompose(FeedTopic topic, boolean read, boolean showReplies, boolean clickable,
            boolean showAuthor, boolean showSummary, float verticalPadding, boolean showBoard, j1a onClick,
            int changed, int defaults, im4 composer, int ignored) {
        topicCard(topic, read, showReplies, clickable, showAuthor, showSummary, verticalPadding, showBoard, onClick,
                composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    public static oyp smthBoardChipRecompose(String text, String contentDescription, qxe modifier, j1a onClick,
            int changed, int defaults, im4 composer, int ignored) {
        smthBoardChip(text, contentDescription, modifier, onClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Board row: an optional icon box from 38 with corner 8, tinted from the accent color with
     * 0.12; a column given weight 1 holding the board name and a subtitle; and a trailing icon
     * from 28 chosen by marked. compact shrinks the column gap from 4 to 2 and sets line heights
     * from 20 and 16 instead of alo.b.b().
     */
    public static oyp boardCardContent(boolean showIcon, SmthColors colors, boolean compact, boolean marked,
            Board board, int titleSize, lz3 columnScope, im4 composer, int changed) {
        columnScope.getClass();
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-2133462409, changed, -1, "com.renvolix.smth.ui.BoardCard.<anonymous> (SharedViews.kt:200)");
            }
            qxe.a companion = qxe.q;
            qxe rowModifier = v2m.h(companion, 0.0F, 1, null);
            rt.a alignment = rt.a_4;
            rt.c centerVertically = alignment.q();
            zo0 arrangement = zo0.a;
            b7e rowPolicy = gxj.e(arrangement.E(u37.g(12.0F)), centerVertically, composer, 54);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, rowModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, rowPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            // The icon box is its own node under the row. It opens and closes with a0()/J() inside
            // this branch, so the row's J() is only reached after it.
            if (showIcon) {
                composer.w0(1962114431);
                qxe iconBox = of1.d(tm3.a(v2m.w(companion, u37.g(38.0F)), mwj.h(u37.g(8.0F))),
                        yw3.w(colors.getAccent(), 0.12F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
                b7e boxPolicy = jc2.j(alignment.i(), false);
                int boxKeyHash = Long.hashCode(vk4.l(composer, 0));
                fo4 boxLocalMap = composer.D();
                qxe boxMaterialized = hm4.n(composer, iconBox);
                j1a<dm4> boxConstructor = nodeFactory.b();
                if (composer.t() == null) {
                    vk4.r();
                }
                composer.a0();
                if (composer.n()) {
                    composer.W(boxConstructor);
                } else {
                    composer.E();
                }
                im4 boxUpdater = f1q.d(composer);
                f1q.m(boxUpdater, boxPolicy, nodeFactory.f());
                f1q.m(boxUpdater, boxLocalMap, nodeFactory.h());
                f1q.j(boxUpdater, boxKeyHash, nodeFactory.c());
                f1q.k(boxUpdater, nodeFactory.a());
                f1q.m(boxUpdater, boxMaterialized, nodeFactory.g());
                qc2 boxScope = qc2.a;
                dab.k(yea.a(((fab.c) null).a), null, v2m.w(companion, u37.g(18.0F)), colors.getAccent(), composer,
                        432, 0);
                composer.J();
            } else {
                composer.w0(684663311);
            }
            composer.o0();
            qxe columnModifier = jxj.m(rowScope, companion, 1.0F, false, 2, null);
            b7e columnPolicy = iz3.b(arrangement.E(u37.g(compact ? 2.0F : 4.0F)), alignment.u(), composer, 0);
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocalMap = composer.D();
            qxe columnMaterialized = hm4.n(composer, columnModifier);
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(columnConstructor);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocalMap, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            mz3 innerColumnScope = mz3.a;
            String name = board.getName();
            long nameSize = blo.m(titleSize);
            long nameLineHeight = compact ? blo.m(20) : alo.b.b();
            wl9 nameWeight = wl9.Y.o();
            tho.a overflow = tho.b;
            int ellipsis = overflow.c();
            ggo.r(name, null, colors.getTextPrimary(), null, nameSize, null, nameWeight, null, 0L, null, null,
                    nameLineHeight, ellipsis, false, 1, 0, null, null, composer, 1572864, 24960, 239530);
            String description = board.getDescription();
            // When p9n.O3(description) is true, the board title is shown in the subtitle position
            // instead of the description.
            String subtitle = p9n.O3(description) ? board.getTitle() : description;
            long subtitleSize = blo.m(12);
            long subtitleLineHeight = compact ? blo.m(16) : alo.b.b();
            int subtitleEllipsis = overflow.c();
            ggo.r(subtitle, null, colors.getTextSecondary(), null, subtitleSize, null, null, null, 0L, null, null,
                    subtitleLineHeight, subtitleEllipsis, false, 1, 0, null, null, composer, 24576, 24960, 239594);
            composer.J();
            // marked picks the jge.a icon and unmarked the o8c.a icon; both are tinted with the
            // tertiary text color. The J() after it closes the outer row.
            dab.k(marked ? jge.a(((fab.c) null).a) : o8c.a(((fab.a.b) null).a), null,
                    v2m.w(companion, u37.g(28.0F)), colors.getTextTertiary(), composer, 432, 0);
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp smthSheetDragHandleRecompose(int changed, im4 composer, int ignored) {
        smthSheetDragHandle(composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Section body: a box from jc2.j with alignment.C() and true, holding first the optional
     * background image drawn at backgroundAlpha, then a column. The column carries the brush, then
     * the surface texture, then contentPadding, and runs content with mz3.a.
     */
    public static oyp smthSectionContainerContent(Integer backgroundRes, float backgroundAlpha, wi2 backgroundBrush,
            int textureStyle, pog contentPadding, b2a content, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-2106818564, changed, -1,
                        "com.renvolix.smth.ui.SMTHSectionContainer.<anonymous> (SharedViews.kt:105)");
            }
            qxe base = qxe.q;
            rt.a alignment = rt.a_4;
            b7e boxPolicy = jc2.j(alignment.C(), true);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, base);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            pc2 boxScope = qc2.a;
            // The image is added only for a non-null backgroundRes, with backgroundAlpha as its
            // alpha; with 0 it is still added.
            if (backgroundRes != null) {
                composer.w0(-1809867823);
                bdb.e(hsg.c(backgroundRes, composer, 0), null, boxScope.g(base), null, uz4.a_4.a(), backgroundAlpha,
                        null, composer, dsg.H2 | 0x6030, 72);
            } else {
                composer.w0(-276574196);
            }
            composer.o0();
            qxe brushed = backgroundBrush != null ? of1.b(base, backgroundBrush, null, 0.0F, 6, null) : base;
            // Texture and background image are exclusive: with backgroundRes set, base stays qxe.q
            // and no texture is applied, so the image shows through under the brush.
            if (backgroundRes == null) {
                composer.w0(-1809857106);
                base = ThemeKt.surfaceTexture(base, textureStyle, composer, 6);
            } else {
                composer.w0(-1809856162);
            }
            composer.o0();
            qxe columnModifier = mog.o(brushed.p1(base), contentPadding);
            b7e columnPolicy = iz3.b(zo0.a.w(), alignment.u(), composer, 0);
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocalMap = composer.D();
            qxe columnMaterialized = hm4.n(composer, columnModifier);
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(columnConstructor);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocalMap, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            content.V(mz3.a, composer, 6);
            // The two J() calls close the column and then the outer box, the reverse of their
            // opening order.
            composer.J();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Inline content drawn in the title where the attachment key was placed by topicCardContent.
     * Its tint follows read like the title text, and it passes a fixed content description.
     * alternateText is only null-checked.
     */
    public static oyp topicCardAttachmentIcon(boolean read, SmthColors colors, String alternateText, im4 composer,
            int changed) {
        alternateText.getClass();
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1580630487, changed, -1,
                        "com.renvolix.smth.ui.TopicCard.<anonymous>.<anonymous> (SharedViews.kt:235)");
            }
            dab.k(s21.a(((fab.c) null).a), "\u6709\u9644\u4ef6", null,
                    read ? colors.getTextRead() : colors.getTextPrimary(), composer, 48, 4);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Replays loadFooter with bit 0 set on the saved changed. errorMessage and loadingText are
     * replayed as resolved, so a defaulted label is passed back as the fixed string but defaults
     * still carries bit 0x8.
     */
    public static oyp loadFooterRecompose(boolean loading, String errorMessage, boolean hasMore, String loadingText,
            j1a onLoadMore, int changed, int defaults, im4 composer, int ignored) {
        loadFooter(loading, errorMessage, hasMore, loadingText, onLoadMore, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    public static oyp emptyStateRecompose(zfb icon, String message, String hint, int changed, int defaults,
            im4 composer, int ignored) {
        emptyState(icon, message, hint, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Writes the description only when it is non-null, so an avatar with a defaulted description
     * adds no description to the semantics.
     */
    public static oyp smthUserAvatarSemantics(String contentDescription, t2l semantics) {
        semantics.getClass();
        if (contentDescription != null) {
            q2l.z1(semantics, contentDescription);
        }
        return oyp.a;
    }

    /**
     * No null test is needed: smthBoardChip rejects a null contentDescription before building this
     * lambda.
     */
    public static oyp smthBoardChipSemantics(String contentDescription, t2l semantics) {
        semantics.getClass();
        q2l.z1(semantics, contentDescription);
        return oyp.a;
    }

    /**
     * Header body: a box that uses PageHeaderMeasurePolicy with centered and holds, in order, a
     * start row, an end row and a title column. pageHeader builds this as its rhn.b content,
     * passing every resolved argument in.
     */
    public static oyp pageHeaderContent(float minHeight, boolean centered, b2a actions, j1a onTitleClick,
            j1a onClick, b2a navigationIcon, j1a onBack, SmthColors colors, int titleSize, String title,
            String subtitle, int subtitleSize, im4 composer, int changed) {
        // The boxed 6 is passed as the changed value to both the navigationIcon and actions slot
        // lambdas.
        Integer slotFlags = 6;
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(238821781, changed, -1, "com.renvolix.smth.ui.PageHeader.<anonymous> (SharedViews.kt:268)");
            }
            qxe.a companion = qxe.q;
            qxe boxModifier = v2m.k(v2m.h(companion, 0.0F, 1, null), minHeight, 0.0F, 2, null);
            // The measure policy is cached and rebuilt only when centered's check returns true or
            // nothing is cached, so a new centered value yields a new PageHeaderMeasurePolicy.
            boolean centeredChanged = composer.c(centered);
            Object cached = composer.T();
            if (centeredChanged || cached == im4.a_4.a()) {
                cached = new PageHeaderMeasurePolicy(centered);
                composer.G(cached);
            }
            b7e boxPolicy = (b7e) cached;
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, boxModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            rt.a alignment = rt.a_4;
            rt.c centerVertically = alignment.q();
            zo0 arrangement = zo0.a;
            b7e startRowPolicy = gxj.e(arrangement.u(), centerVertically, composer, 48);
            int startKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 startLocalMap = composer.D();
            qxe startMaterialized = hm4.n(composer, companion);
            j1a<dm4> startConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(startConstructor);
            } else {
                composer.E();
            }
            im4 startUpdater = f1q.d(composer);
            f1q.m(startUpdater, startRowPolicy, nodeFactory.f());
            f1q.m(startUpdater, startLocalMap, nodeFactory.h());
            f1q.j(startUpdater, startKeyHash, nodeFactory.c());
            f1q.k(startUpdater, nodeFactory.a());
            f1q.m(startUpdater, startMaterialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            // Start slot precedence: navigationIcon wins over onBack. With neither, plm.a gets a
            // modifier from o1k.a.c(). With only onBack, t9b.y calls onBack and shows
            // pageHeaderBackIcon.
            if (navigationIcon != null) {
                composer.w0(-2090445437);
                navigationIcon.V(rowScope, composer, slotFlags);
                composer.o0();
            } else if (onBack == null) {
                composer.w0(-2090439577);
                plm.a(v2m.B(companion, o1k.a.c()), composer, 6);
                composer.o0();
            } else {
                composer.w0(-2090444185);
                t9b.y(onBack, null, false, null, null, null,
                        (z1a) w54.e(754855736, true,
                        (z1a<im4, Integer, oyp>) (innerComposer, innerChanged) -> pageHeaderBackIcon(colors,
                        innerComposer, innerChanged), composer, 54), composer, 1572864, 62);
                composer.o0();
            }
            composer.J();
            // The end row gets mog.t with 6 as its third value and runs actions with the same row
            // scope and flags as the start slot.
            qxe endModifier = mog.t(companion, 0.0F, 0.0F, u37.g(6.0F), 0.0F, 11, null);
            rt.c endCenterVertically = alignment.q();
            b7e endRowPolicy = gxj.e(arrangement.u(), endCenterVertically, composer, 48);
            int endKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 endLocalMap = composer.D();
            qxe endMaterialized = hm4.n(composer, endModifier);
            j1a<dm4> endConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(endConstructor);
            } else {
                composer.E();
            }
            im4 endUpdater = f1q.d(composer);
            f1q.m(endUpdater, endRowPolicy, nodeFactory.f());
            f1q.m(endUpdater, endLocalMap, nodeFactory.h());
            f1q.j(endUpdater, endKeyHash, nodeFactory.c());
            f1q.k(endUpdater, nodeFactory.a());
            f1q.m(endUpdater, endMaterialized, nodeFactory.g());
            actions.V(rowScope, composer, slotFlags);
            composer.J();
            j1a titleAction;
            // onTitleClick wins over onClick; when both are null, the title column gets companion
            // unchanged and takes no clicks.
            if (onTitleClick == null) {
                titleAction = onClick;
            } else {
                titleAction = onTitleClick;
            }
            qxe titleModifier = companion.p1(titleAction != null
                    ? im3.r(companion, false, null, null, null, titleAction, 15, null) : companion);
            // centered picks alignment.m() for the column's children and alignment.u() otherwise;
            // the same flag also went to the measure policy.
            rt.b horizontal = centered ? alignment.m() : alignment.u();
            b7e columnPolicy = iz3.b(arrangement.w(), horizontal, composer, 0);
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocalMap = composer.D();
            qxe columnMaterialized = hm4.n(composer, titleModifier);
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(columnConstructor);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocalMap, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            // Title line height is titleSize + 4; example: the default 20 gives 24. The title uses
            // textPrimary, weight wl9.Y.o() and the tho.b.c() overflow.
            long titleFontSize = blo.m(titleSize);
            long titleLineHeight = blo.m(titleSize + 4);
            wl9 titleWeight = wl9.Y.o();
            tho.a overflow = tho.b;
            int ellipsis = overflow.c();
            ggo.r(title, null, colors.getTextPrimary(), null, titleFontSize, null, titleWeight, null, 0L, null, null,
                    titleLineHeight, ellipsis, false, 1, 0, null, null, composer, 1572864, 24960, 239530);
            // A null subtitle emits an empty group with key 912174051 instead of text. Otherwise
            // the subtitle uses textTertiary and line height subtitleSize + 3, so the default 11
            // gives 14.
            if (subtitle == null) {
                composer.w0(912174051);
                composer.o0();
            } else {
                composer.w0(912174052);
                long subtitleFontSize = blo.m(subtitleSize);
                long subtitleLineHeight = blo.m(subtitleSize + 3);
                int subtitleEllipsis = overflow.c();
                ggo.r(subtitle, null, colors.getTextTertiary(), null, subtitleFontSize, null, null, null, 0L, null,
                        null, subtitleLineHeight, subtitleEllipsis, false, 1, 0, null, null, composer, 0, 24960,
                        239594);
                oyp unit = oyp.a;
                composer.o0();
            }
            // The two J() calls close the title column, then the outer box; the start and end rows
            // were already closed after their own children.
            composer.J();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp smthCardRecompose(j1a onClick, qxe modifier, u37 horizontalPadding, float contentPadding,
            boolean elevated, float verticalPadding, float spacing, b2a content, int changed, int defaults,
            im4 composer, int ignored) {
        // Replays smthCard with bit 0 set on the saved changed; the defaulted paddings are
        // recomputed from the density on that call.
        smthCard(onClick, modifier, horizontalPadding, contentPadding, elevated, verticalPadding, spacing, content,
                composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Card body for topicCard: the title text with an optional attachment marker, an optional
     * summary, then a row with metadata text given weight 1 and an optional board name.
     */
    public static oyp topicCardContent(float titleSize, SpacingMode spacingMode, FontScale fontScale, boolean read,
            SmthColors colors, boolean showSummary, FeedTopic topic, float summarySize, boolean showAuthor,
            boolean showReplies, boolean showBoard, lz3 columnScope, im4 composer, int changed) {
        columnScope.getClass();
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1025224968, changed, -1, "com.renvolix.smth.ui.TopicCard.<anonymous> (SharedViews.kt:229)");
            }
            uc0.b builder = new uc0.b(0, 1, null);
            builder.p(topic.getTitle());
            // The attachment count is the topic's own count when set, else the size of its
            // article's attachments list, else 0. Example: a null count with an article holding
            // three attachments gives 3, so a space and the attachment key are appended.
            Integer count = topic.getAttachmentCount();
            int attachmentCount;
            if (count == null) {
                TopicItem article = topic.getArticle();
                List<Attachment> attachments;
                if (article != null && (attachments = article.getAttachments()) != null) {
                    count = attachments.size();
                } else {
                    count = null;
                }
                if (count == null) {
                    attachmentCount = 0;
                } else {
                    attachmentCount = count;
                }
            } else {
                attachmentCount = count;
            }
            if (attachmentCount > 0) {
                builder.p(" ");
                zmb.a(builder, "attachment", "\u6709\u9644\u4ef6");
            }
            uc0 titleText = builder.C();
            long fontSize = blo.l(titleSize);
            // The line height is titleSize plus lineGap(scale(5), titleSize, scale(17)), so it
            // grows with the spacing mode's gap, not by a fixed ratio.
            long lineHeight = blo.l(titleSize + spacingMode.lineGap(fontScale.scale(5.0F), titleSize,
                    fontScale.scale(17.0F)));
            wl9.a weights = wl9.Y;
            wl9 titleWeight = nqp.e(weights.o(), composer, 6);
            // The map's single entry uses the same attachment key as the builder, so the appended
            // marker is rendered by topicCardAttachmentIcon at a size from 13 in both dimensions.
            Map inlineContent = l2e.k(rnp.a("attachment",
                    new ymb(new lmh(blo.l(fontScale.scale(13.0F)), blo.l(fontScale.scale(13.0F)), tmh.b.c(), null),
                    (b2a) w54.e(-1580630487, true,
                    (b2a<String, im4, Integer, oyp>) (alternateText, innerComposer, innerChanged) ->
                    topicCardAttachmentIcon(read, colors, alternateText, innerComposer, innerChanged), composer,
                    54))));
            tho.a overflow = tho.b;
            int ellipsis = overflow.c();
            // The title text takes the read color when read and textPrimary otherwise, with 2
            // passed where the board name below passes 1, and the inline content map attached.
            ggo.s(titleText, null, read ? colors.getTextRead() : colors.getTextPrimary(), null, fontSize, null,
                    titleWeight, null, 0L, null, null, lineHeight, ellipsis, false, 2, 0, inlineContent, null, null,
                    composer, 0, 24960, 436138);
            if (showSummary) {
                composer.w0(1693712263);
                // The summary comes from the topic, else from the article's preview. A value for
                // which p9n.O3 is true counts as absent, so an empty group is emitted instead of
                // text.
                String summary = topic.getSummary();
                if (summary == null) {
                    TopicItem article = topic.getArticle();
                    if (article != null) {
                        summary = article.getPreview();
                    } else {
                        summary = null;
                    }
                }
                if (summary == null || p9n.O3(summary)) {
                    summary = null;
                }
                if (summary == null) {
                    composer.w0(965551094);
                    composer.o0();
                } else {
                    composer.w0(965551095);
                    long summaryFontSize = blo.l(summarySize);
                    // The summary line height is lineGap(scale(5), summarySize, scale(15)) plus
                    // summarySize, the same formula as the title but based on 15.
                    long summaryLineHeight = blo.l(spacingMode.lineGap(fontScale.scale(5.0F), summarySize,
                            fontScale.scale(15.0F)) + summarySize);
                    int summaryEllipsis = overflow.c();
                    ggo.r(summary, null, read ? colors.getTextRead() : colors.getSummaryText(), null, summaryFontSize,
                            null, null, null, 0L, null, null, summaryLineHeight, summaryEllipsis, false, 2, 0, null,
                            null, composer, 0, 24960, 239594);
                    oyp unit = oyp.a;
                    composer.o0();
                }
            } else {
                composer.w0(951359450);
            }
            composer.o0();
            qxe.a companion = qxe.q;
            qxe rowModifier = v2m.h(companion, 0.0F, 1, null);
            b7e rowPolicy = gxj.e(zo0.a.E(u37.g(8.0F)), rt.a_4.a(), composer, 54);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, rowModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, rowPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            // external comes from the topic id and a fixed literal. It selects formatDate's
            // date-only form and suppresses the fixed fallback texts for a missing author and a
            // missing time.
            boolean external = j9n.J2(topic.getId(), "www:", false, 2, null);
            TopicItem authorArticle = topic.getArticle();
            String author;
            // The author is the article's author when it is non-null and non-empty, else the
            // topic's author. An empty article author falls through to the topic's, not to the
            // fallback text.
            if (authorArticle != null) {
                author = authorArticle.getAuthor();
                if (author != null) {
                    if (author.length() <= 0) {
                        author = null;
                    }
                    if (author == null) {
                        author = topic.getAuthor();
                    }
                } else {
                    author = topic.getAuthor();
                }
            } else {
                author = topic.getAuthor();
            }
            // formatDate returns an empty string for a non-positive time, which is turned into
            // null here so the fallback below can apply.
            String time = formatDate(topic.getTime(), external);
            if (time.length() <= 0) {
                time = null;
            }
            // With showAuthor, a missing author becomes a fixed fallback text unless external;
            // with showAuthor false the author part is always null.
            if (showAuthor) {
                if (author == null) {
                    if (!external) {
                        author = "\u672a\u77e5\u4f5c\u8005";
                    } else {
                        author = null;
                    }
                }
            } else {
                author = null;
            }
            // Three parts go to lw3.S and then vw3.r3 with a fixed separator: the author, the
            // reply count plus a fixed suffix when showReplies, and the time. When the time is
            // missing, the third part is a fixed fallback unless external. Example: an external
            // topic with no time and no author gives null for both of those parts.
            String meta = vw3.r3(lw3.S(new String[]{author,
                    showReplies ? topic.getReplyCount() + " \u56de\u590d" : null,
                    time == null ? !external ? "\u65f6\u95f4\u672a\u77e5" : null : time}), " \u00b7 ", null, null, 0,
                    null, null, 62, null);
            qxe metaModifier = jxj.m(rowScope, companion, 1.0F, false, 2, null);
            // The metadata size starts from 12 through scaleBounded and the METADATA text role.
            // Its line height starts from 14 through scaleBounded alone.
            long metaFontSize = blo.l(spacingMode.fontSize(TextRole.METADATA,
                    FontScale.scaleBounded$default(fontScale, 12.0F, 0.0F, 2, null)));
            long metaLineHeight = blo.l(FontScale.scaleBounded$default(fontScale, 14.0F, 0.0F, 2, null));
            wl9 metaWeight = weights.k();
            int metaEllipsis = overflow.c();
            ggo.r(meta, metaModifier, colors.getMetaText(), null, metaFontSize, null, metaWeight, null, 0L, null, null,
                    metaLineHeight, metaEllipsis, false, 2, 0, null, null, composer, 1572864, 24960, 239528);
            // The board name uses the accent color and a modifier from v2m.D with 96. Sizes start
            // from 12 and a line height from 15, both through scaleBounded.
            if (showBoard) {
                composer.w0(-1505007162);
                String boardName = topic.getBoard().getName();
                long boardFontSize = blo.l(FontScale.scaleBounded$default(fontScale, 12.0F, 0.0F, 2, null));
                wl9 boardWeight = weights.o();
                long boardLineHeight = blo.l(FontScale.scaleBounded$default(fontScale, 15.0F, 0.0F, 2, null));
                qxe boardModifier = v2m.D(companion, 0.0F, u37.g(96.0F), 1, null);
                int boardEllipsis = overflow.c();
                ggo.r(boardName, boardModifier, colors.getAccent(), null, boardFontSize, null, boardWeight, null, 0L,
                        null, null, boardLineHeight, boardEllipsis, false, 1, 0, null, null, composer, 1572912, 24960,
                        239528);
            } else {
                composer.w0(-1520458058);
            }
            composer.o0();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp smthUserAvatarRecompose(String url, qxe modifier, String contentDescription, ldb imageLoader,
            u37 fallbackSize, long fallbackTint, Integer placeholderRes, boolean desaturated, int changed,
            int defaults, im4 composer, int ignored) {
        // Replays smthUserAvatar with bit 0 set on the saved changed. A defaulted loader is
        // rebuilt from the local on replay because defaults is passed back as well.
        smthUserAvatar(url, modifier, contentDescription, imageLoader, fallbackSize, fallbackTint, placeholderRes,
                desaturated, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Builds the wi2 brush from the colors list between gag.b.e() and the point (0, heightPx),
     * where heightPx is n7(height). It then paints a rectangle whose width comes from the high
     * half of drawScope.i() and whose height is bzi.A of heightPx and the low half.
     */
    public static oyp drawTopBackground(float height, List colors, ia7 drawScope) {
        drawScope.getClass();
        float heightPx = drawScope.n7(height);
        wi2 brush = wi2.a.h(wi2.c, colors, gag.b.e(),
                gag.g((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL), 0,
                8, null);
        float width = Float.intBitsToFloat((int) (drawScope.i() >> 32));
        float paintHeight = bzi.A(heightPx, Float.intBitsToFloat((int) (drawScope.i() & 0xffffffffL)));
        long widthBits = Float.floatToRawIntBits(width);
        ia7.O6(drawScope, brush, 0L, m2m.f(Float.floatToRawIntBits(paintHeight) & 0xffffffffL | widthBits << 32),
                0.0F, null, null, 0, 122, null);
        return oyp.a;
    }

    /**
     * Any state other than k01.b.d writes false. A later state after a k01.b.d one therefore
     * brings the placeholder or fallback back on the next run.
     */
    public static oyp onAvatarState(mdf loaded, k01.b state) {
        state.getClass();
        setAvatarLoaded(loaded, state instanceof k01.b.d);
        return oyp.a;
    }

    public static oyp boardCardRecompose(Board board, boolean showIcon, boolean compact, boolean marked,
            int titleSize, j1a onClick, int changed, int defaults, im4 composer, int ignored) {
        // Replays boardCard with bit 0 set on the saved changed; board and onClick are the same
        // references the first call received.
        boardCard(board, showIcon, compact, marked, titleSize, onClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    public static oyp smthSectionContainerRecompose(long color, wi2 backgroundBrush, pog outerPadding,
            pog contentPadding, int textureStyle, Integer backgroundRes, float backgroundAlpha,
            boolean keepInsetWhenFlat, b2a content, int changed, int defaults, im4 composer, int ignored) {
        // Replays smthSectionContainer with bit 0 set. color and textureStyle are passed as
        // resolved, but defaults still carries their bits, so the kept-values path decides whether
        // they are reread from locals.
        smthSectionContainer(color, backgroundBrush, outerPadding, contentPadding, textureStyle, backgroundRes,
                backgroundAlpha, keepInsetWhenFlat, content, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Back icon drawn inside t9b.y: the kr0.a icon with a fixed content description, tinted with
     * textPrimary.
     */
    public static oyp pageHeaderBackIcon(SmthColors colors, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(754855736, changed, -1,
                        "com.renvolix.smth.ui.PageHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SharedViews.kt:271)");
            }
            dab.k(kr0.a(((fab.a.b) null).a), "\u8fd4\u56de", null, colors.getTextPrimary(), composer, 48, 4);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp pageHeaderRecompose(String title, j1a onBack, String subtitle, j1a onClick, boolean centered,
            int titleSize, long containerColor, qxe modifier, float minHeight, b2a navigationIcon, int subtitleSize,
            j1a onTitleClick, b2a actions, int changed, int changed1, int defaults, im4 composer, int ignored) {
        // Only the first changed word gets bit 0 before b4j.a; changed1 is passed through b4j.a as
        // saved, since bit 0 of the first word already forces the skip test to compose.
        pageHeader(title, onBack, subtitle, onClick, centered, titleSize, containerColor, modifier, minHeight,
                navigationIcon, subtitleSize, onTitleClick, actions, composer, b4j.a(changed | 1), b4j.a(changed1),
                defaults);
        return oyp.a;
    }

    /**
     * Board row built on smthCard and clickable through onClick. Defaults bits: 0x2 showIcon
     * (true), 0x4 compact (false), 0x8 marked (false), 0x10 titleSize (16). board and onClick are
     * required.
     */
    @z44
    public static final void boardCard(Board board, boolean showIcon, boolean compact, boolean marked, int titleSize,
            j1a<oyp> onClick, im4 composer, int changed, int defaults) {
        int dirty = changed;
        board.getClass();
        onClick.getClass();
        im4 current = composer.q(-942360327);
        if ((changed & 6) == 0) {
            dirty = (current.v0(board) ? 4 : 2) | changed;
        }
        int showIconDefault = defaults & 2;
        if (showIconDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= current.c(showIcon) ? 32 : 16;
        }
        int compactDefault = defaults & 4;
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= current.c(compact) ? 256 : 128;
        }
        int markedDefault = defaults & 8;
        if (markedDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= current.c(marked) ? 2048 : 1024;
        }
        int titleSizeDefault = defaults & 0x10;
        if (titleSizeDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= current.g(titleSize) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= current.V(onClick) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the 2-bit of the six slots from board to onClick; 74898 is
        // 0x12492, the all-unchanged pattern.
        if (current.z((0x12493 & dirty) != 74898, dirty & 1)) {
            if (showIconDefault != 0) {
                showIcon = true;
            }
            if (compactDefault != 0) {
                compact = false;
            }
            if (markedDefault != 0) {
                marked = false;
            }
            if (titleSizeDefault != 0) {
                titleSize = 16;
            }
            if (vm4.H()) {
                vm4.Q(-942360327, dirty, -1, "com.renvolix.smth.ui.BoardCard (SharedViews.kt:196)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            // verticalPadding is read from the density on every run and passed explicitly, even
            // though smthCard could derive the same value from its own default.
            float verticalPadding = SpacingUtils.spacingFor(current.x(SpacingModeKt.getLocalSpacingMode()).getDensity());
            boolean finalShowIcon = showIcon;
            boolean finalCompact = compact;
            boolean finalMarked = marked;
            int finalTitleSize = titleSize;
            // With defaults 94 (0x2, 0x4, 0x8, 0x10, 0x40), elevated and spacing also take
            // smthCard's defaults, true and 9, so the false and 0.0F written here do not apply.
            // dirty >> 15 & 0xe moves boardCard's onClick slot (bits 16-18) to smthCard's first
            // slot (bits 1-3).
            smthCard(onClick, null, null, 0.0F, false, verticalPadding, 0.0F,
                    (b2a) w54.e(-2133462409, true,
                    (b2a<lz3, im4, Integer, oyp>) (columnScope, innerComposer, innerChanged) -> boardCardContent(
                    finalShowIcon, colors, finalCompact, finalMarked, board, finalTitleSize, columnScope,
                    innerComposer, innerChanged), current, 54), current, dirty >> 15 & 0xe | 0xc00000, 94);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            boolean finalShowIcon = showIcon;
            boolean finalCompact = compact;
            boolean finalMarked = marked;
            int finalTitleSize = titleSize;
            scope.a((innerComposer, innerChanged) -> boardCardRecompose(board, finalShowIcon, finalCompact,
                    finalMarked, finalTitleSize, onClick, changed, defaults, innerComposer, innerChanged));
        }
    }

    /**
     * Column padded from 32 with a gap from 12 and centered children: an icon from 42 in the
     * tertiary color, then message when non-empty, then hint when non-null. Only hint has a
     * default (bit 0x4, null); icon and message must be non-null.
     */
    @z44
    public static final void emptyState(zfb icon, String message, String hint, im4 composer, int changed,
            int defaults) {
        int dirty = changed;
        icon.getClass();
        message.getClass();
        im4 current = composer.q(784374554);
        if ((changed & 6) == 0) {
            dirty = (current.v0(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.v0(message) ? 32 : 16;
        }
        int hintDefault = defaults & 4;
        String hintText;
        if (hintDefault != 0) {
            dirty |= 0x180;
            hintText = hint;
        } else if ((changed & 0x180) == 0) {
            hintText = hint;
            dirty |= current.v0(hint) ? 256 : 128;
        } else {
            hintText = hint;
        }
        if (current.z((dirty & 0x93) != 146, dirty & 1)) {
            if (hintDefault != 0) {
                hintText = null;
            }
            if (vm4.H()) {
                vm4.Q(784374554, dirty, -1, "com.renvolix.smth.ui.EmptyState (SharedViews.kt:309)");
            }
            SmthColors colors = current.x(ThemeKt.getLocalColors());
            qxe.a companion = qxe.q;
            qxe columnModifier = mog.p(v2m.h(companion, 0.0F, 1, null), u37.g(32.0F));
            rt.b centerHorizontally = rt.a_4.m();
            b7e columnPolicy = iz3.b(zo0.a.E(u37.g(12.0F)), centerHorizontally, current, 54);
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, columnModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, columnPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            // dirty & 0xe forwards the icon slot, and dirty >> 3 & 0xe below moves the message
            // slot (bits 4-6) to bits 1-3 for ggo.r.
            dab.k(icon, null, v2m.w(companion, u37.g(42.0F)), colors.getTextTertiary(), current,
                    dirty & 0xe | 0x1b0, 0);
            // An empty message adds no text, only a group with its own key; the icon and hint are
            // unaffected.
            if (message.length() > 0) {
                current.w0(-1808635233);
                long fontSize = blo.m(14);
                wl9 weight = wl9.Y.m();
                ggo.r(message, null, colors.getTextPrimary(), null, fontSize, null, weight, null, 0L, null,
                        h2o.h(h2o.b.a()), 0L, 0, false, 0, 0, null, null, current, dirty >> 3 & 0xe | 0x186000, 0,
                        261034);
            } else {
                current.w0(-1828038350);
            }
            current.o0();
            if (hintText == null) {
                current.w0(-1808503081);
                current.o0();
            } else {
                current.w0(-1808503080);
                long fontSize = blo.m(14);
                ggo.r(hintText, null, colors.getTextSecondary(), null, fontSize, null, null, null, 0L, null,
                        h2o.h(h2o.b.a()), 0L, 0, false, 0, 0, null, null, current, 24576, 0, 261098);
                current.o0();
            }
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            String finalHint = hintText;
            scope.a((innerComposer, innerChanged) -> emptyStateRecompose(icon, message, finalHint, changed, defaults,
                    innerComposer, innerChanged));
        }
    }

    /**
     * Footer under a list with four states tested in order: loading (lji.F plus the label),
     * errorMessage set (sn2.k button calling onLoadMore with the error text), hasMore (sn2.k with
     * mg4.a.c()), else a fixed end text. loading wins even when errorMessage is set. Only
     * loadingText has a default, a fixed string under bit 0x8.
     */
    @z44
    public static final void loadFooter(boolean loading, String errorMessage, boolean hasMore, String loadingText,
            j1a<oyp> onLoadMore, im4 composer, int changed, int defaults) {
        int dirty = changed;
        onLoadMore.getClass();
        im4 current = composer.q(1214890691);
        if ((changed & 6) == 0) {
            dirty = (current.c(loading) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= current.v0(errorMessage) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= current.c(hasMore) ? 256 : 128;
        }
        int loadingTextDefault = defaults & 8;
        String label;
        if (loadingTextDefault != 0) {
            dirty |= 0xc00;
            label = loadingText;
        } else if ((changed & 0xc00) == 0) {
            label = loadingText;
            dirty |= current.v0(loadingText) ? 2048 : 1024;
        } else {
            label = loadingText;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= current.V(onLoadMore) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the 2-bit of the five slots; 9362 is 0x2492, the all-unchanged
        // pattern.
        if (current.z((dirty & 0x2493) != 9362, dirty & 1)) {
            if (loadingTextDefault != 0) {
                label = "\u52a0\u8f7d\u66f4\u591a";
            }
            if (vm4.H()) {
                vm4.Q(1214890691, dirty, -1, "com.renvolix.smth.ui.LoadFooter (SharedViews.kt:320)");
            }
            qxe.a companion = qxe.q;
            qxe boxModifier = mog.t(v2m.h(companion, 0.0F, 1, null), 0.0F, u37.g(8.0F), 0.0F, u37.g(12.0F), 5, null);
            rt.a alignment = rt.a_4;
            b7e boxPolicy = jc2.j(alignment.i(), false);
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, boxModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            if (loading) {
                current.w0(397857567);
                rt.c centerVertically = alignment.q();
                b7e rowPolicy = gxj.e(zo0.a.E(u37.g(8.0F)), centerVertically, current, 54);
                int rowKeyHash = Long.hashCode(vk4.l(current, 0));
                fo4 rowLocalMap = current.D();
                qxe rowMaterialized = hm4.n(current, companion);
                j1a<dm4> rowConstructor = nodeFactory.b();
                if (current.t() == null) {
                    vk4.r();
                }
                current.a0();
                if (current.n()) {
                    current.W(rowConstructor);
                } else {
                    current.E();
                }
                im4 rowUpdater = f1q.d(current);
                f1q.m(rowUpdater, rowPolicy, nodeFactory.f());
                f1q.m(rowUpdater, rowLocalMap, nodeFactory.h());
                f1q.j(rowUpdater, rowKeyHash, nodeFactory.c());
                f1q.k(rowUpdater, nodeFactory.a());
                f1q.m(rowUpdater, rowMaterialized, nodeFactory.g());
                kxj rowScope = kxj.a;
                lji.F(v2m.w(companion, u37.g(16.0F)), 0L, u37.g(2.0F), 0L, 0, 0.0F, current, 390, 58);
                long fontSize = blo.m(12);
                long lineHeight = blo.m(16);
                // dirty >> 9 & 0xe moves the loadingText slot (bits 10-12) to bits 1-3, and both
                // text and lji.F read the tertiary text color from the local.
                ggo.r(label, null, current.x(ThemeKt.getLocalColors()).getTextTertiary(), null, fontSize, null, null,
                        null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, current,
                        dirty >> 9 & 0xe | 0x6000, 48, 260074);
                current.J();
                current.o0();
            } else if (errorMessage != null) {
                current.w0(398192491);
                // dirty >> 12 & 0xe moves the onLoadMore slot (bits 13-15) to bits 1-3. The error
                // and hasMore buttons both call the same onLoadMore.
                sn2.k(onLoadMore, b8p.s(companion), false, null, null, null, null, null, null,
                        (b2a) w54.e(-732749273, true,
                        (b2a<jxj, im4, Integer, oyp>) (rowScope, innerComposer, innerChanged) ->
                        loadFooterRetryContent(errorMessage, rowScope, innerComposer, innerChanged), current, 54),
                        current, dirty >> 12 & 0xe | 0x30000000, 508);
                current.o0();
            } else if (hasMore) {
                current.w0(398325202);
                sn2.k(onLoadMore, b8p.s(companion), false, null, null, null, null, null, null, mg4.a.c(), current,
                        dirty >> 12 & 0xe | 0x30000000, 508);
                current.o0();
            } else {
                current.w0(398447187);
                long fontSize = blo.m(12);
                // The end text has no callback: once loading is false, errorMessage is null and
                // hasMore is false, the footer offers nothing to click.
                ggo.r("\u5df2\u52a0\u8f7d\u5168\u90e8", null, current.x(ThemeKt.getLocalColors()).getTextTertiary(),
                        null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current,
                        24582, 0, 262122);
                current.o0();
            }
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            String finalLabel = label;
            scope.a((innerComposer, innerChanged) -> loadFooterRecompose(loading, errorMessage, hasMore, finalLabel,
                    onLoadMore, changed, defaults, innerComposer, innerChanged));
        }
    }

    /**
     * A Kotlin composable slot (null stays null) as the three-argument function these statics
     * call with their scope, composer and flags.
     */
    public static b2a<Object, Object, Object, oyp> slot(Object content) {
        // The cast to kotlin.jvm.functions.Function3 is unchecked, so a non-null argument of any
        // other type throws ClassCastException here. The wrapper calls f with the three arguments
        // unchanged, drops its result and returns oyp.a.
        if (content == null) {
            return null;
        }
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> f =
                (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) content;
        return (scope, composer, changed) -> {
            f.invoke(scope, composer, changed);
            return oyp.a;
        };
    }

    /** A Kotlin or real Compose callback (null stays null) as the function these statics call. */
    public static j1a<oyp> callback(Object onClick) {
        // A j1a is returned as is. Anything else non-null must be a
        // kotlin.jvm.functions.Function0, or the cast throws ClassCastException; its result is
        // dropped and replaced by oyp.a.
        if (onClick == null || onClick instanceof j1a) {
            return (j1a<oyp>) onClick;
        }
        kotlin.jvm.functions.Function0<?> f = (kotlin.jvm.functions.Function0<?>) onClick;
        return () -> {
            f.invoke();
            return oyp.a;
        };
    }

    /** {@link #smthCard} for callers that hold the real Compose types. */
    public static void card(Object onClick, androidx.compose.ui.Modifier modifier, Object horizontalPadding,
            float contentPadding, boolean elevated, float verticalPadding, float spacing, Object content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Wraps the Modifier in a new qxe (null stays null), casts horizontalPadding to u37 and
        // sends content through slot and onClick through callback. The Composer goes through
        // im4.w. changed and defaults are forwarded untouched, so callers must use smthCard's bit
        // layout.
        smthCard(callback(onClick), modifier == null ? null : new qxe(modifier), (u37) horizontalPadding,
                contentPadding, elevated, verticalPadding, spacing, slot(content), im4.w(composer), changed,
                defaults);
    }

    /** {@link #smthUserAvatar} for callers that hold the real Compose types. */
    public static void userAvatar(String url, androidx.compose.ui.Modifier modifier, String contentDescription,
            ldb imageLoader, Object fallbackSize, long fallbackTint, Integer placeholderRes, boolean desaturated,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Same conversions as card: fallbackSize must be a u37 or null, and changed and defaults
        // follow smthUserAvatar's bit layout.
        smthUserAvatar(url, modifier == null ? null : new qxe(modifier), contentDescription, imageLoader,
                (u37) fallbackSize, fallbackTint, placeholderRes, desaturated, im4.w(composer), changed, defaults);
    }

    /** A Kotlin composable slot as the real three-argument function type Java composables take. */
    public static kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> content(Object content) {
        // A non-null content is wrapped twice: slot turns it into a b2a, and this lambda turns
        // that back into a Function3 returning kotlin.Unit.INSTANCE.
        b2a<Object, Object, Object, oyp> f = slot(content);
        return f == null ? null : (scope, composer, changed) -> {
            f.V(scope, composer, changed);
            return kotlin.Unit.INSTANCE;
        };
    }
}
