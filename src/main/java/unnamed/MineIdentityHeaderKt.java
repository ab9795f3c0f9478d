/*
 * Lays out a profile header: an outer box holds a row with a tappable avatar area, a text column
 * with the name, an account-switch button and the bio, plus a settings button in one corner of the
 * box. MineIdentityHeader does the work. settingsIcon is the content lambda for the settings
 * button, and settingsSemantics is the semantics block for that button's modifier.
 * restartMineIdentityHeader is registered at the end of each pass so the same call can be replayed
 * with the original arguments and flags. Every layout node that is opened must be closed with J()
 * in reverse order, so any change to the nesting needs matching edits to the close calls.
 */
package unnamed;

public final class MineIdentityHeaderKt {
    /**
     * Content of the settings button: when the z check passes it draws
     * HomeSearchBarKt.SettingsMenuGlyph at 16 with the given tint; otherwise it only calls h0().
     * Its key -870046607 is the same one passed to w54.e where this lambda is wrapped.
     */
    public static oyp settingsIcon(long tint, im4 $composer, int $changed) {
        // ($changed & 3) != 2 is false only when the low two bits are exactly 2; for example
        // $changed 2 fails it, while 0 or 3 pass it.
        if ($composer.z(($changed & 3) != 2, $changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-870046607, $changed, -1,
                        "com.example.app.ui.MineIdentityHeader.<anonymous>.<anonymous> (MineIdentityHeader.kt:76)");
            }
            HomeSearchBarKt.SettingsMenuGlyph(tint, null, u37.g(16.0F), $composer, 384, 2);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            $composer.h0();
        }
        return oyp.a;
    }

    /**
     * Semantics block for the settings button: it hands one fixed label string to q2l.z1, and
     * MineIdentityHeader creates it only once and keeps it in a composer slot.
     */
    public static oyp settingsSemantics(t2l semantics) {
        q2l.z1(semantics, "更多设置");
        return oyp.a;
    }

    /**
     * Replay entry registered with the composer scope at the end of MineIdentityHeader. It calls
     * the composable again with the same arguments, setting bit 0 in the first flag word before
     * b4j.a and passing $changed1 to b4j.a without that bit.
     */
    public static oyp restartMineIdentityHeader(String displayName, String bio, String avatarUrl, boolean hasAvatar,
            boolean canSwitchAccount, long textColor, long subtitleTextColor, long avatarBorderColor,
            long accountSwitchBackgroundColor, long accountSwitchTextColor, j1a onAvatarClick, j1a onHeaderClick,
            j1a onAccountSwitchClick, j1a onSettingsClick, int $changed, int $changed1, im4 $composer, int $force) {
        MineIdentityHeader(displayName, bio, avatarUrl, hasAvatar, canSwitchAccount, textColor, subtitleTextColor,
                avatarBorderColor, accountSwitchBackgroundColor, accountSwitchTextColor, onAvatarClick, onHeaderClick,
                onAccountSwitchClick, onSettingsClick, $composer, b4j.a($changed | 1), b4j.a($changed1));
        return oyp.a;
    }

    @z44
    public static final void MineIdentityHeader(String displayName, String bio, String avatarUrl, boolean hasAvatar,
            boolean canSwitchAccount, long textColor, long subtitleTextColor, long avatarBorderColor,
            long accountSwitchBackgroundColor, long accountSwitchTextColor, j1a<oyp> onAvatarClick,
            j1a<oyp> onHeaderClick, j1a<oyp> onAccountSwitchClick, j1a<oyp> onSettingsClick, im4 $composer,
            int $changed, int $changed1) {
        // Both words start as the caller's flags. Each parameter whose two-bit slot is still 0
        // there is filled here: with the higher value (4, 32, 256, ...) when its v0, c, h or V
        // check returns true, and with the lower value (2, 16, 128, ...) when it returns false.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        // Every later call goes through $composer2, returned by q with this function's key
        // 1600859085; the trace call below uses the same key.
        im4 $composer2 = $composer.q(1600859085);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.v0(displayName) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.v0(bio) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.v0(avatarUrl) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.c(hasAvatar) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.c(canSwitchAccount) ? 16384 : 8192;
        }
        if (($changed & 0x30000) == 0) {
            $dirty |= $composer2.h(textColor) ? 131072 : 65536;
        }
        if (($changed & 0x180000) == 0) {
            $dirty |= $composer2.h(subtitleTextColor) ? 1048576 : 524288;
        }
        if (($changed & 0xc00000) == 0) {
            $dirty |= $composer2.h(avatarBorderColor) ? 8388608 : 4194304;
        }
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.h(accountSwitchBackgroundColor) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer2.h(accountSwitchTextColor) ? 536870912 : 268435456;
        }
        // The second flag word holds slots for onAvatarClick (bits 1-2), onAccountSwitchClick
        // (bits 7-8) and onSettingsClick (bits 10-11).
        if (($changed1 & 6) == 0) {
            $dirty1 = $changed1 | ($composer2.V(onAvatarClick) ? 4 : 2);
        }
        if (($changed1 & 0x180) == 0) {
            $dirty1 |= $composer2.V(onAccountSwitchClick) ? 256 : 128;
        }
        if (($changed1 & 0xc00) == 0) {
            $dirty1 |= $composer2.V(onSettingsClick) ? 2048 : 1024;
        }
        // Masking with 0x12492493 keeps bit 0 and the lower bit of each of the ten slots, so the
        // comparison fails only when bit 0 is clear and every one of those lower bits is set.
        // Worked: if all ten checks above returned false, $dirty is
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378, the first half
        // is false, and the result rests on $dirty1, where 0x483 and 1154 (2+128+1024) do the same
        // for the three callback slots.
        if ($composer2.z((0x12492493 & $dirty) != 306783378 || ($dirty1 & 0x483) != 1154, $dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(1600859085, $dirty, $dirty1, "com.example.app.ui.MineIdentityHeader (MineIdentityHeader.kt:37)");
            }
            // colors is read once through x(smo.m()); only its M() value is used, as the avatar
            // background.
            x0k colors = $composer2.x(smo.m());
            qxe.a base = qxe.q;
            qxe fillWidth = v2m.h(base, 0.0F, 1, null);
            rt.a alignment = rt.a_4;

            // Outer box
            b7e boxPolicy = jc2.j(alignment.C(), false);
            // This node and every later one are built the same way: policy, a hash from vk4.l,
            // locals from D(), the modifier through hm4.n, then a0(), then W(constructor) when n()
            // is true or E() otherwise, then the f1q setters in a fixed order. The node stays open
            // until its matching J(), and everything emitted before that J() is nested inside it.
            int boxHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 boxLocals = $composer2.D();
            qxe boxModifier = hm4.n($composer2, fillWidth);
            dm4.a node = dm4.h_3;
            j1a<dm4> boxConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(boxConstructor);
            } else {
                $composer2.E();
            }
            im4 boxUpdater = f1q.d($composer2);
            f1q.m(boxUpdater, boxPolicy, node.f());
            f1q.m(boxUpdater, boxLocals, node.h());
            f1q.j(boxUpdater, boxHash, node.c());
            f1q.k(boxUpdater, node.a());
            f1q.m(boxUpdater, boxModifier, node.g());
            // boxScope is used only at the end, to place the settings button with alignment.A()
            // inside this outer box.
            pc2 boxScope = qc2.a;

            // Header row
            qxe headerWidth = v2m.h(base, 0.0F, 1, null);
            // Padding is 14 at the start, 16 top and bottom, and 52 at the end. The 52 exceeds the
            // settings button's 44 size, which keeps the row's content out of the strip that
            // button takes along the end edge.
            float startPadding = u37.g(14.0F);
            float endPadding = u37.g(52.0F);
            // y1o.a attaches a fixed string tag here; the avatar, the text column and the settings
            // button get their own tags the same way.
            qxe headerRowSource = y1o.a(mog.s(headerWidth, startPadding, u37.g(16.0F), endPadding, u37.g(16.0F)),
                    "mine-identity-header");
            zo0 arrangement = zo0.a;
            // Children of the header row are spaced 8 apart and use alignment.q(), the same value
            // the name row later stores as centerVertically.
            b7e headerRowPolicy = gxj.e(arrangement.E(u37.g(8.0F)), alignment.q(), $composer2, 54);
            int headerRowHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 headerRowLocals = $composer2.D();
            qxe headerRowModifier = hm4.n($composer2, headerRowSource);
            j1a<dm4> headerRowConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(headerRowConstructor);
            } else {
                $composer2.E();
            }
            im4 headerRowUpdater = f1q.d($composer2);
            f1q.m(headerRowUpdater, headerRowPolicy, node.f());
            f1q.m(headerRowUpdater, headerRowLocals, node.h());
            f1q.j(headerRowUpdater, headerRowHash, node.c());
            f1q.k(headerRowUpdater, node.a());
            f1q.m(headerRowUpdater, headerRowModifier, node.g());
            jxj rowScope = kxj.a;

            // Clickable profile row
            qxe profileRowSource = im3.r(v2m.k(jxj.m(rowScope, base, 1.0F, false, 2, null), u37.g(44.0F), 0.0F, 2,
                    null), hasAvatar, "个人资料", null, null, onAvatarClick, 12, null);
            // The profile row takes weight 1.0 in rowScope and 44 through v2m.k. It carries
            // onAvatarClick, passed to im3.r together with hasAvatar and a fixed label, so the
            // avatar and the text column nested in it share that click target. Its children are
            // spaced 12 apart.
            b7e profileRowPolicy = gxj.e(arrangement.E(u37.g(12.0F)), alignment.q(), $composer2, 54);
            int profileRowHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 profileRowLocals = $composer2.D();
            qxe profileRowModifier = hm4.n($composer2, profileRowSource);
            j1a<dm4> profileRowConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(profileRowConstructor);
            } else {
                $composer2.E();
            }
            im4 profileRowUpdater = f1q.d($composer2);
            f1q.m(profileRowUpdater, profileRowPolicy, node.f());
            f1q.m(profileRowUpdater, profileRowLocals, node.h());
            f1q.j(profileRowUpdater, profileRowHash, node.c());
            f1q.k(profileRowUpdater, node.a());
            f1q.m(profileRowUpdater, profileRowModifier, node.g());

            // Avatar box
            qxe avatarSource = l82.i(of1.d(tm3.a(y1o.a(v2m.w(base, u37.g(56.0F)), "mine-identity-avatar"),
                    mwj.k()), colors.M(), null, 2, null), u37.g(1.5F), avatarBorderColor, mwj.k());
            // The avatar modifier is 56 square, then goes through tm3.a, of1.d with colors.M(),
            // and l82.i with 1.5 and avatarBorderColor; all three steps use the same mwj.k()
            // value.
            b7e avatarPolicy = jc2.j(alignment.i(), false);
            int avatarHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 avatarLocals = $composer2.D();
            qxe avatarModifier = hm4.n($composer2, avatarSource);
            j1a<dm4> avatarConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(avatarConstructor);
            } else {
                $composer2.E();
            }
            im4 avatarUpdater = f1q.d($composer2);
            f1q.m(avatarUpdater, avatarPolicy, node.f());
            f1q.m(avatarUpdater, avatarLocals, node.h());
            f1q.j(avatarUpdater, avatarHash, node.c());
            f1q.k(avatarUpdater, node.a());
            f1q.m(avatarUpdater, avatarModifier, node.g());
            // Without an avatar a local image is shown; otherwise the avatar is loaded from its URL.
            if (!hasAvatar) {
                // Each branch sits in its own w0/o0 pair with a different key (-1836979281 and
                // -1836973947), so the two branches are recorded under different keys as hasAvatar
                // flips.
                $composer2.w0(-1836979281);
                bdb.e(hsg.c(awi.b.n, $composer2, 0), "头像", v2m.f(base, 0.0F, 1, null), null, uz4.a_4.a(), 0.0F,
                        null, $composer2, dsg.H2 | 0x61b0, 104);
                $composer2.o0();
            } else {
                $composer2.w0(-1836973947);
                // $dirty >> 6 & 0xe moves avatarUrl's slot from bits 7-8 down to bits 1-2, the
                // slot for qll.F's first argument; for example 256 >> 6 = 4. The same awi.b.n
                // resource that the other branch gives to hsg.c is passed here as well.
                qll.F(avatarUrl, v2m.f(base, 0.0F, 1, null), "头像", null, null, 0L, awi.b.n, false, $composer2,
                        $dirty >> 6 & 0xe | 0x1b0, 184);
                $composer2.o0();
            }
            // Closes the avatar box; the profile row stays open, so the text column below becomes
            // its second child.
            $composer2.J();

            // Text column
            qxe textColumnSource = y1o.a(jxj.m(rowScope, base, 1.0F, false, 2, null), "mine-identity-text");
            // The text column takes the remaining weight 1.0 in the profile row, and its children
            // are spaced 4 apart.
            b7e textColumnPolicy = iz3.b(arrangement.E(u37.g(4.0F)), alignment.u(), $composer2, 6);
            int textColumnHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 textColumnLocals = $composer2.D();
            qxe textColumnModifier = hm4.n($composer2, textColumnSource);
            j1a<dm4> textColumnConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(textColumnConstructor);
            } else {
                $composer2.E();
            }
            im4 textColumnUpdater = f1q.d($composer2);
            f1q.m(textColumnUpdater, textColumnPolicy, node.f());
            f1q.m(textColumnUpdater, textColumnLocals, node.h());
            f1q.j(textColumnUpdater, textColumnHash, node.c());
            f1q.k(textColumnUpdater, node.a());
            f1q.m(textColumnUpdater, textColumnModifier, node.g());
            mz3 columnScope = mz3.a;

            // Name row
            qxe nameRowSource = v2m.h(base, 0.0F, 1, null);
            rt.c centerVertically = alignment.q();
            b7e nameRowPolicy = gxj.e(arrangement.E(u37.g(6.0F)), centerVertically, $composer2, 54);
            int nameRowHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 nameRowLocals = $composer2.D();
            qxe nameRowModifier = hm4.n($composer2, nameRowSource);
            j1a<dm4> nameRowConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(nameRowConstructor);
            } else {
                $composer2.E();
            }
            im4 nameRowUpdater = f1q.d($composer2);
            f1q.m(nameRowUpdater, nameRowPolicy, node.f());
            f1q.m(nameRowUpdater, nameRowLocals, node.h());
            f1q.j(nameRowUpdater, nameRowHash, node.c());
            f1q.k(nameRowUpdater, node.a());
            f1q.m(nameRowUpdater, nameRowModifier, node.g());
            qxe nameModifier = rowScope.f(base, 1.0F, false);
            // The name uses textColor at size 19 with the weight from wl9.Y.o(); the bio further
            // down uses subtitleTextColor at size 13 and passes null for the weight.
            long nameSize = blo.m(19);
            wl9 nameWeight = wl9.Y.o();
            kko nameStyle = new kko(textColor, nameSize, nameWeight, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
            tho.a overflow = tho.b;
            // $dirty & 0xe needs no shift because displayName already sits in bits 1-2, matching
            // on1.A's first argument. The bio call shifts by 3 for the same reason (32 >> 3 = 4).
            on1.A(displayName, nameModifier, nameStyle, null, overflow.c(), false, 1, 0, null, null, $composer2,
                    $dirty & 0xe | 0x186000, 936);

            // Account switch slot
            qxe switchSlotSource = v2m.i(v2m.B(base, u37.g(44.0F)), u37.g(32.0F));
            // The slot is sized with 44 through v2m.B and 32 through v2m.i. The button inside it
            // uses 44 through v2m.o, and both boxes align their content with alignment.o().
            b7e switchSlotPolicy = jc2.j(alignment.o(), false);
            int switchSlotHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 switchSlotLocals = $composer2.D();
            qxe switchSlotModifier = hm4.n($composer2, switchSlotSource);
            j1a<dm4> switchSlotConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(switchSlotConstructor);
            } else {
                $composer2.E();
            }
            im4 switchSlotUpdater = f1q.d($composer2);
            f1q.m(switchSlotUpdater, switchSlotPolicy, node.f());
            f1q.m(switchSlotUpdater, switchSlotLocals, node.h());
            f1q.j(switchSlotUpdater, switchSlotHash, node.c());
            f1q.k(switchSlotUpdater, node.a());
            f1q.m(switchSlotUpdater, switchSlotModifier, node.g());

            // Clickable account switch button
            qxe switchButtonSource = im3.r(v2m.o(base, u37.g(44.0F)), canSwitchAccount, null, vrj.j(vrj.b.a()),
                    null, onAccountSwitchClick, 10, null);
            // The button's modifier hands canSwitchAccount and onAccountSwitchClick to im3.r
            // together, along with the value from vrj.j(vrj.b.a()).
            b7e switchButtonPolicy = jc2.j(alignment.o(), false);
            int switchButtonHash = Long.hashCode(vk4.l($composer2, 0));
            fo4 switchButtonLocals = $composer2.D();
            qxe switchButtonModifier = hm4.n($composer2, switchButtonSource);
            j1a<dm4> switchButtonConstructor = node.b();
            if ($composer2.t() == null) {
                vk4.r();
            }
            $composer2.a0();
            if ($composer2.n()) {
                $composer2.W(switchButtonConstructor);
            } else {
                $composer2.E();
            }
            im4 switchButtonUpdater = f1q.d($composer2);
            f1q.m(switchButtonUpdater, switchButtonPolicy, node.f());
            f1q.m(switchButtonUpdater, switchButtonLocals, node.h());
            f1q.j(switchButtonUpdater, switchButtonHash, node.c());
            f1q.k(switchButtonUpdater, node.a());
            f1q.m(switchButtonUpdater, switchButtonModifier, node.g());
            // The glyph modifier is 20 square with accountSwitchBackgroundColor in the mwj.k()
            // shape, then mog.p with 5. $dirty >> 18 & 0x1c00 moves accountSwitchTextColor's slot
            // from bits 28-29 to bits 10-11, the slot for dab.k's fourth argument; for example
            // 536870912 >> 18 = 2048.
            dab.k(t3h.a(((fab.c) null).a), "切换账号",
                    mog.p(of1.c(v2m.w(base, u37.g(20.0F)), accountSwitchBackgroundColor, mwj.k()), u37.g(5.0F)),
                    accountSwitchTextColor, $composer2, $dirty >> 18 & 0x1c00 | 0x30, 0);
            // These three calls close the switch button, the switch slot and the name row in that
            // order, so the bio below lands directly in the text column.
            $composer2.J();
            $composer2.J();
            $composer2.J();

            // Bio
            qxe bioModifier = v2m.h(base, 0.0F, 1, null);
            long bioSize = blo.m(13);
            on1.A(bio, bioModifier,
                    new kko(subtitleTextColor, bioSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                            null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null),
                    null, overflow.c(), false, 1, 0, null, null, $composer2, $dirty >> 3 & 0xe | 0x186030, 936);
            // These close the text column, the profile row and the header row; only the outer box
            // stays open for the settings button.
            $composer2.J();
            $composer2.J();
            $composer2.J();

            // Settings button in the top end corner
            qxe settingsModifier = y1o.a(v2m.w(mog.p(boxScope.c(base, alignment.A()), u37.g(2.0F)), u37.g(44.0F)),
                    "mine-settings");
            // T() reads the stored semantics lambda. A new method reference is created and stored
            // with G only when that value equals im4.a_4.a(), so later passes hand the same
            // instance to e2l.f.
            Object semantics = $composer2.T();
            if (semantics == im4.a_4.a()) {
                semantics = (l1a<t2l, oyp>) MineIdentityHeaderKt::settingsSemantics;
                $composer2.G(semantics);
            }
            // The button content is settingsIcon wrapped by w54.e and capturing textColor, so the
            // settings glyph shares the name's tint. $dirty1 >> 9 & 0xe moves onSettingsClick's
            // slot from bits 10-11 to bits 1-2; for example 2048 >> 9 = 4.
            t9b.y(onSettingsClick, e2l.f(settingsModifier, false, (l1a) semantics, 1, null), false, null, null, null,
                    (z1a) w54.e(-870046607, true,
                            (z1a<im4, Integer, oyp>) (composer, changed) -> settingsIcon(textColor, composer, changed),
                            $composer2, 54),
                    $composer2, $dirty1 >> 9 & 0xe | 0x180000, 60);
            // Closes the outer box, the first node opened.
            $composer2.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            // On this path no node is opened, so no J() calls are needed.
            $composer2.h0();
        }
        // The restart lambda is registered on both paths with the original $changed and $changed1,
        // not the $dirty words, so a replay runs the parameter checks again for every slot the
        // caller left at 0.
        nhk scope = $composer2.u();
        if (scope != null) {
            scope.a((composer, force) -> restartMineIdentityHeader(displayName, bio, avatarUrl, hasAvatar,
                    canSwitchAccount, textColor, subtitleTextColor, avatarBorderColor, accountSwitchBackgroundColor,
                    accountSwitchTextColor, onAvatarClick, onHeaderClick, onAccountSwitchClick, onSettingsClick,
                    $changed, $changed1, composer, force));
        }
    }
}
