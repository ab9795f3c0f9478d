/*
 * Renders a list of attachment images either as one full-width column or as a grid of fixed-size
 * cells, and renders a switch row for the thumbnail flag that picks between them.
 * drawAttachmentImage draws a single image: it builds an ordered list of candidate URLs and keeps
 * an index into it. onImageError advances that index after each accepted failure, and once every
 * candidate has failed it sets a showingWebVersion flag, which changes the click action, the click
 * label and the badge. The loading, success and error lambdas capture the same index, flag and
 * aspect-ratio holders that the current request was built from. Aspect ratios are read from and
 * written to AspectRatioCache under the session's cookie key and the attachment id, and they size
 * the frames of full-width images. The three void @z44 methods fill in per-parameter bit slots in
 * their changed argument before choosing between their body and h0, and each registers a restart
 * lambda when restarted.u() returns a scope.
 */
package unnamed;

import android.content.Context;
import android.view.View;


import java.util.Iterator;
import java.util.List;

public final class AttachmentImages {

    /**
     * Worked case with three candidates: a failure at index 0 moves the index to 1, and a failure
     * at 1 moves it to 2. Because the request is keyed on the index, each move leads to a request
     * for the next URL. A failure at index 2 finds 3 not below 3, so the flag becomes true.
     */
    public static oyp onImageError(List urls, WebImageSessionStore sessionStore, z1a errorHandler, Attachment attachment,
            ubf currentPage, g0n session, mdf showingWebVersion, k01.b.b_2 state) {
        // Dereferences state, so a null state fails at once, before any holder is touched; the
        // other callbacks start with the same step.
        state.getClass();
        // Nothing changes unless dyb.g accepts the failed request's URL against the URL at the
        // current index and the store's isCurrent accepts the current session snapshot. A callback
        // that fails either test leaves the index and the flag as they are.
        if (dyb.g(state.f().b().m(), urls.get(getCurrentPage(currentPage))) && sessionStore.isCurrent(getStateValue(session))) {
            // Try the next candidate URL; once all have failed, fall back to the web version.
            if (getCurrentPage(currentPage) + 1 < urls.size()) {
                setCurrentPage(currentPage, getCurrentPage(currentPage) + 1);
            } else {
                setShowingWebVersion(showingWebVersion, true);
                // errorHandler comes from ImageLocals and may be absent; it is then skipped and
                // the fallback flag is the only effect. When present, it gets the attachment id
                // and state.f().e().
                if (errorHandler != null) {
                    errorHandler.f0(attachment.getId(), state.f().e());
                }
            }
        }
        return oyp.a;
    }

    /**
     * Runs each time a load starts and clears the flag, so the click action, label and badge in
     * drawAttachmentImage use the non-fallback branch while the new request loads.
     */
    public static oyp onImageLoading(mdf showingWebVersion, k01.b.c state) {
        state.getClass();
        setShowingWebVersion(showingWebVersion, false);
        return oyp.a;
    }

    /**
     * Restart entry registered on the empty-list return. It calls renderAttachmentImages again
     * with bit 0 added to changed before b4j.a and with defaults unchanged; the two other
     * renderAttachmentImages restart entries follow the same path.
     */
    public static oyp renderAttachmentImagesRestartEmpty(List attachments, boolean autoThumbnailImages, l1a onAttachmentClick,
            int changed, int defaults, im4 composer, int ignored) {
        renderAttachmentImages(attachments, autoThumbnailImages, onAttachmentClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Restart entry registered by the full-width column branch before that branch returns.
     */
    public static oyp renderAttachmentImagesRestartColumn(List attachments, boolean autoThumbnailImages, l1a onAttachmentClick,
            int changed, int defaults, im4 composer, int ignored) {
        renderAttachmentImages(attachments, autoThumbnailImages, onAttachmentClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Re-enters renderThumbnailSetting with the same value and callback, adding bit 0 to changed
     * before b4j.a.
     */
    public static oyp renderThumbnailSettingUpdate(boolean showImagesAsThumbnails, l1a onShowImagesAsThumbnailsChange, int changed,
            im4 composer, int ignored) {
        renderThumbnailSetting(showImagesAsThumbnails, onShowImagesAsThumbnailsChange, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Sets the attachment name as the semantics text through q2l.z1; drawAttachmentImage rebuilds
     * the lambda that calls this only when its attachment check reports a change.
     */
    public static oyp describeAttachment(Attachment attachment, t2l semantics) {
        semantics.getClass();
        q2l.z1(semantics, attachment.getName());
        return oyp.a;
    }

    /**
     * Sets the same fixed string that renderThumbnailSetting shows as its title. It captures
     * nothing, so one method reference is built and then reused.
     */
    public static oyp describeThumbnailSetting(t2l semantics) {
        semantics.getClass();
        q2l.z1(semantics, "\u9644\u4ef6\u56fe\u7247\u7f29\u7565\u5c55\u793a");
        return oyp.a;
    }

    /**
     * Click body for an image cell. When the flag is true, only openWebVersion is used, and with a
     * null openWebVersion neither callback runs. When the flag is false, the attachment goes to
     * onAttachmentClick.
     */
    public static oyp onAttachmentImageClick(View view, l1a openWebVersion, l1a onAttachmentClick, Attachment attachment,
            mdf showingWebVersion) {
        view.performHapticFeedback(6);
        if (isShowingWebVersion(showingWebVersion)) {
            if (openWebVersion != null) {
                openWebVersion.f(Boolean.TRUE);
            }
        } else {
            onAttachmentClick.f(attachment);
        }
        return oyp.a;
    }

    /**
     * Restart entry registered at the end of renderAttachmentImages, for both the grid path and
     * the skipped-body path.
     */
    public static oyp renderAttachmentImagesRestart(List attachments, boolean autoThumbnailImages, l1a onAttachmentClick,
            int changed, int defaults, im4 composer, int ignored) {
        renderAttachmentImages(attachments, autoThumbnailImages, onAttachmentClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Grid body that vc2.d calls with the layout constraints. Constraints is the only parameter
     * with a slot here, and it is looked up only when the caller left bits 6 clear: 4 when v0
     * reports true, 2 otherwise.
     */
    public static oyp renderThumbnailGrid(List attachments, l1a onAttachmentClick, wc2 constraints, im4 composer, int changed) {
        constraints.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.v0(constraints) ? 4 : 2;
        }
        // The first argument is false only when changed & 0x13 equals 18, meaning the slot's 2 bit
        // and the 16 bit are set and bit 0 is clear. For example, changed 18 gives false and
        // changed 20 gives true.
        if (composer.z((changed & 0x13) != 18, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-84846236, changed, -1, "com.example.smth.ui.AttachmentImages.<anonymous> (AttachmentImages.kt:49)");
            }
            // As many 96dp-plus-gap columns as fit, at least one, at most three rows shown.
            int columns = bzi.u((int) ((constraints.d() + 8.0F) / 104.0F), 1);
            // Worked width 320: (320 + 8) / 104 = 3.15, truncated to 3 columns. The two 8-unit
            // gaps leave 304, which gives 304 / 3 ≈ 101.3 per cell before bzi.O is applied with 1
            // and 128. A width of 90 truncates to 0 before bzi.u is applied with 1.
            float cellSize = bzi.O(u37.d(u37.g(u37.g(constraints.d() - u37.g(u37.g(8.0F) * (columns - 1))) / columns)),
                    u37.d(u37.g(1.0F)), u37.d(u37.g(128.0F))).u();
            // visible comes from vw3.O5 with columns * 3, which is 9 for three columns; the badge
            // number below subtracts visible.size() from attachments.size().
            List visible = vw3.O5(attachments, columns * 3);
            zo0.f columnArrangement = zo0.a.E(u37.g(8.0F));
            qxe.a columnModifier = qxe.q;
            b7e columnPolicy = iz3.b(columnArrangement, rt.a_4.u(), composer, 6);
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocals = composer.D();
            qxe columnMaterialized = hm4.n(composer, columnModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            // Whichever of W or E composer.n() selects, the same five f1q updates follow, and
            // every box, row and column node in this class repeats this sequence.
            composer.a0();
            if (composer.n()) {
                composer.W(columnConstructor);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocals, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            composer.w0(-39103605);
            // Rows come from vw3.T1 over visible with the column count. Each row uses the same
            // 8-unit spacing that the cell-size arithmetic subtracts for gaps, so a full row of
            // cells and gaps adds up to the measured width before the bzi.O bounds apply.
            Iterator rows = vw3.T1(visible, columns).iterator();
            while (rows.hasNext()) {
                Iterable row = (List) rows.next();
                zo0.f rowArrangement = zo0.a.E(u37.g(8.0F));
                qxe.a rowModifier = qxe.q;
                b7e rowPolicy = gxj.e(rowArrangement, rt.a_4.w(), composer, 6);
                int rowKeyHash = Long.hashCode(vk4.l(composer, 0));
                fo4 rowLocals = composer.D();
                qxe rowMaterialized = hm4.n(composer, rowModifier);
                dm4.a rowNodeFactory = dm4.h_3;
                j1a<dm4> rowConstructor = rowNodeFactory.b();
                if (composer.t() == null) {
                    vk4.r();
                }
                composer.a0();
                if (composer.n()) {
                    composer.W(rowConstructor);
                } else {
                    composer.E();
                }
                im4 rowUpdater = f1q.d(composer);
                f1q.m(rowUpdater, rowPolicy, rowNodeFactory.f());
                f1q.m(rowUpdater, rowLocals, rowNodeFactory.h());
                f1q.j(rowUpdater, rowKeyHash, rowNodeFactory.c());
                f1q.k(rowUpdater, rowNodeFactory.a());
                f1q.m(rowUpdater, rowMaterialized, rowNodeFactory.g());
                kxj rowScope = kxj.a;
                composer.w0(-1328478511);
                for (Attachment attachment : (Iterable<Attachment>) row) {
                    // Passing 0x180 fills both bits of drawAttachmentImage's thumbnail slot, so
                    // that method does not check the thumbnail value itself. Worked badge: 12
                    // attachments with 9 visible give 3 to the cell that is the same object as
                    // vw3.u3(visible), and 0 to every other cell.
                    composer.Y(-929620294, attachment.getId());
                    // The last visible cell shows how many attachments are hidden.
                    drawAttachmentImage(attachment, v2m.w(qxe.q, cellSize), true,
                            attachment == vw3.u3(visible) ? attachments.size() - visible.size() : 0, onAttachmentClick,
                            composer, Attachment.$stable | 0x180, 0);
                    composer.t0();
                }
                composer.o0();
                composer.J();
            }
            composer.o0();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            // Reached when composer.z returns false; the grid emits no nodes on this pass.
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Runs when a load succeeds with a measured size, under the same dyb.g and isCurrent guard as
     * onImageError. It clears the flag and sends the decoded width and height, with the cookie key
     * and the attachment id, to AspectRatioCache. Only a non-null result is written to the holder
     * that sizes full-width frames.
     */
    public static oyp onImageSizeMeasured(List urls, WebImageSessionStore sessionStore, Attachment attachment, ubf currentPage,
            g0n session, mdf showingWebVersion, mbf aspectRatio, k01.b.d state) {
        state.getClass();
        if (dyb.g(state.f().b().m(), urls.get(getCurrentPage(currentPage))) && sessionStore.isCurrent(getStateValue(session))) {
            setShowingWebVersion(showingWebVersion, false);
            // Packed size: width in the high 32 bits, height in the low 32 bits.
            long size = state.a().l();
            // (int) (size >> 32) keeps the upper half and size & 0xffffffffL the lower half, and
            // each half is then reinterpreted by Float.intBitsToFloat. If the halves hold the bits
            // of 800.0 and 600.0, the values passed are width 800 and height 600.
            Number ratio = AspectRatioCache.INSTANCE.saveAspectRatio(getStateValue(session).getCookieKey(), attachment.getId(),
                    Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 0xffffffffL)));
            if (ratio != null) {
                setAspectRatio(aspectRatio, ratio.floatValue());
            }
        }
        return oyp.a;
    }

    /**
     * Fixed semantics text for the indicator shown when errors are displayed as loading.
     */
    public static oyp describeLoading(t2l semantics) {
        semantics.getClass();
        q2l.z1(semantics, "\u6b63\u5728\u52a0\u8f7d\u56fe\u7247");
        return oyp.a;
    }

    /**
     * Re-entry for drawAttachmentImage with the hiddenCount it last resolved, bit 0 added to
     * changed, and the original defaults; with defaults bit 8 set, the callee resets hiddenCount
     * to 0 again.
     */
    public static oyp drawAttachmentImageRestart(Attachment attachment, qxe modifier, boolean thumbnail, int hiddenCount,
            l1a onAttachmentClick, int changed, int defaults, im4 composer, int ignored) {
        drawAttachmentImage(attachment, modifier, thumbnail, hiddenCount, onAttachmentClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Error content for the image request, wrapped by w54.e in drawAttachmentImage. Its body is
     * skipped only when changed & 0x81 equals 128, meaning bit 128 is set and bit 0 is clear.
     */
    public static oyp renderImageError(l1a openWebVersion, boolean thumbnail, vbn scope, k01.b.b_2 state, im4 composer, int changed) {
        scope.getClass();
        state.getClass();
        // longPress stays false unless openWebVersion is supplied and gesture hints are on; it is
        // read only when the message is built.
        boolean longPress = false;
        if (composer.z((changed & 0x81) != 128, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1694720263, changed, -1,
                        "com.example.smth.ui.AttachmentImage.<anonymous>.<anonymous> (AttachmentImages.kt:115)");
            }
            qxe.a modifierCompanion = qxe.q;
            qxe background = of1.d(v2m.f(modifierCompanion, 0.0F, 1, null), composer.x(ThemeKt.getLocalColors()).getImageBackground(),
                    null, 2, null);
            b7e boxPolicy = jc2.j(rt.a_4.i(), false);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 locals = composer.D();
            qxe materialized = hm4.n(composer, background);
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
            f1q.m(updater, locals, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            // When ImageLocals' show-error-as-loading value is true, a 24-unit indicator is drawn
            // instead of any message, whether or not openWebVersion exists.
            if (composer.x(ImageLocals.getLocalShowErrorAsLoading()).booleanValue()) {
                composer.w0(1906741090);
                qxe indicatorModifier = v2m.w(modifierCompanion, u37.g(24.0F));
                Object describe = composer.T();
                // The lambda captures nothing, so it is built and stored only on the pass where
                // the read value equals im4.a_4.a(); later passes reuse it.
                if (describe == im4.a_4.a()) {
                    describe = (l1a<t2l, oyp>) AttachmentImages::describeLoading;
                    composer.G(describe);
                }
                lji.F(e2l.f(indicatorModifier, false, (l1a) describe, 1, null), 0L, u37.g(2.0F), 0L, 0, 0.0F, composer, 384, 58);
                composer.o0();
            } else {
                composer.w0(-1020430805);
                String message;
                if (openWebVersion != null) {
                    composer.w0(1906746174);
                    // longPress becomes true only when gesture hints are on and tap-to-activate is
                    // off. With hints on and tap-to-activate also on, the message keeps the other
                    // word.
                    if (composer.x(AccessibleActions.getLocalGestureHints()).booleanValue()) {
                        composer.w0(1906747484);
                        longPress = !composer.x(AccessibleActions.getLocalTapToActivate()).booleanValue();
                    } else {
                        composer.w0(-1020368903);
                    }
                    composer.o0();
                    // The message joins a fixed lead-in, one of two fixed words chosen by
                    // longPress, and a fixed ending. Without openWebVersion, the shorter fixed
                    // text is used and no gesture locals are read.
                    message = "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25\uff0c\n" + (longPress ? "\u957f\u6309" : "\u70b9\u51fb")
                            + "\u67e5\u770b\u7f51\u9875\u7248";
                    composer.o0();
                } else {
                    composer.w0(-1485249377);
                    composer.o0();
                    message = "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25";
                }
                int textAlign = h2o.b.a();
                // The text size given to blo.m is 11 in thumbnail cells and 13 for full-width
                // images.
                long fontSize = blo.m(thumbnail ? 11 : 13);
                ggo.r(message, null, composer.x(ThemeKt.getLocalColors()).getSecondaryTextColor(), null, fontSize, null, null, null,
                        0L, null, h2o.h(textAlign), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261098);
                composer.o0();
            }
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
     * Seeds the ratio holder from AspectRatioCache for the session's cookie key and the attachment
     * id. On a cache miss it starts at 1.3333334, which is 4 / 3, and a full-width image keeps
     * that frame until onImageSizeMeasured writes a measured ratio.
     */
    public static mbf createAspectRatioState(Attachment attachment, g0n session) {
        Float cached = AspectRatioCache.INSTANCE.getCachedAspectRatio(getStateValue(session).getCookieKey(), attachment.getId());
        return bei.b(cached != null ? cached.floatValue() : 1.3333334F);
    }

    /**
     * Slots in changed: attachment 0x6 (bit 8 selects V instead of v0 for the check), modifier
     * 0x30, thumbnail 0x180, hiddenCount 0xc00 and onAttachmentClick 0x6000. Defaults bit 8 marks
     * hiddenCount as omitted. A slot is looked up here only when the caller left it at 0, so a
     * caller that sets a slot's bits decides that slot.
     */
    @z44
    public static final void drawAttachmentImage(Attachment attachment, qxe modifier, boolean thumbnail, int hiddenCount,
            l1a<? super Attachment, oyp> onAttachmentClick, im4 composer, int changed, int defaults) {
        int dirty = changed;
        im4 restarted = composer.q(-1862507914);
        if ((changed & 6) == 0) {
            // Worked: changed 0 with v0 returning true gives dirty 4. Changed 8 uses V instead,
            // and because the result is or'ed onto changed, bit 8 stays set for the later
            // attachment checks.
            dirty = (((changed & 8) == 0 ? restarted.v0(attachment) : restarted.V(attachment)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restarted.v0(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restarted.c(thumbnail) ? 256 : 128;
        }
        int hiddenCountDefault = defaults & 8;
        if (hiddenCountDefault != 0) {
            // An omitted hiddenCount fills both bits of its slot, 0xc00 = 3072, and is replaced by
            // 0 once the body runs.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restarted.g(hiddenCount) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (restarted.V(onAttachmentClick) ? 16384 : 8192) : dirty;
        // 0x2493 = 9363 selects bit 0 and the lower bit of each of the five slots. The first
        // argument is false only when flags & 9363 equals 9362, meaning 2, 16, 128, 1024 and 8192
        // are all set and bit 0 is clear. So flags 9362 gives false, while 9364 (4 instead of 2 in
        // the attachment slot) gives true.
        if (restarted.z((flags & 0x2493) != 9362, flags & 1)) {
            hiddenCount = hiddenCountDefault != 0 ? 0 : hiddenCount;
            if (vm4.H()) {
                vm4.Q(-1862507914, flags, -1, "com.example.smth.ui.AttachmentImage (AttachmentImages.kt:79)");
            }
            View view = restarted.x(AndroidCompositionLocals_androidKt.j());
            l1a openWebVersion = restarted.x(AppLocals.getLocalOpenWebVersion());
            Context context = restarted.x(AndroidCompositionLocals_androidKt.d());
            WebImageSessionStore sessionStore = restarted.x(ImageLocals.getLocalSessionStore());
            // Without a store from ImageLocals, one is obtained from WebImageSessionStore.PROVIDER
            // with the context. That same store object is captured by the success and error
            // lambdas, whose isCurrent guard depends on it.
            if (sessionStore == null) {
                sessionStore = WebImageSessionStore.Provider.obtain$default(WebImageSessionStore.PROVIDER, context, null, 2, null);
            }
            // The snapshot is read again through getStateValue at each use below. Its token keys
            // the index holder, the request and the flag, and its cookie key keys the aspect
            // ratio.
            g0n session = vem.b(sessionStore.getSessionFlow(), null, restarted, 0, 1);
            z1a errorHandler = restarted.x(ImageLocals.getLocalImageErrorHandler());
            String id = attachment.getId();
            List<String> sources = attachment.getSources();
            boolean idChanged = restarted.v0(id);
            boolean urlKeysChanged = restarted.v0(sources) | idChanged;
            Object urlsValue = restarted.T();
            // The candidate list is rebuilt only when the id or the sources report a change, so
            // the list object that later steps use as a key stays the same otherwise.
            if (urlKeysChanged || urlsValue == im4.a_4.a()) {
                urlsValue = ImageModelFactory.Companion.urlCandidates(attachment.getId(), attachment.getSources());
                restarted.G(urlsValue);
            }
            List urls = (List) urlsValue;
            String token = getStateValue(session).getToken();
            boolean urlsChanged = restarted.v0(urls);
            boolean pageKeysChanged = restarted.v0(token) | urlsChanged;
            Object pageValue = restarted.T();
            // A new index holder starting at 0 replaces the old one whenever the token or the
            // candidate list reports a change, so a new session or a new list starts again from
            // the first URL.
            if (pageKeysChanged || pageValue == im4.a_4.a()) {
                pageValue = pdm.b(0);
                restarted.G(pageValue);
            }
            ubf currentPage = (ubf) pageValue;
            int page = getCurrentPage(currentPage);
            String requestToken = getStateValue(session).getToken();
            // The current index is read here and is one of the request's keys, so after
            // onImageError advances it, the request built on the next pass uses the URL at the new
            // index.
            boolean requestInputsChanged = restarted.v0(context) | restarted.v0(urls) | restarted.g(page);
            boolean requestKeysChanged = restarted.v0(requestToken) | requestInputsChanged;
            Object requestValue = restarted.T();
            if (requestKeysChanged || requestValue == im4.a_4.a()) {
                // Requires a non-empty candidate list, because index 0 is read on the first pass.
                // The index only grows while index + 1 < urls.size(), so it stays inside the list.
                requestValue = ImageModelFactory.Companion.requestBuilder(context, (String) urls.get(getCurrentPage(currentPage)),
                        getStateValue(session)).f();
                restarted.G(requestValue);
            }
            jfb request = (jfb) requestValue;
            String stateId = attachment.getId();
            String stateToken = getStateValue(session).getToken();
            boolean stateKeysChanged = restarted.v0(stateId) | restarted.v0(stateToken);
            Object stateValue = restarted.T();
            // The flag is recreated as false whenever the id or the token reports a change, so a
            // fallback reached for one attachment or session does not carry over to the next.
            if (stateKeysChanged || stateValue == im4.a_4.a()) {
                mdf created = vem.l(Boolean.FALSE, null, 2, null);
                restarted.G(created);
                stateValue = created;
            }
            mdf showingWebVersion = (mdf) stateValue;
            // The id and the cookie key go to p9j.k as keys together with the factory; the factory
            // lambda itself is rebuilt when the session or the attachment reports a change.
            Object[] ratioKeys = {attachment.getId(), getStateValue(session).getCookieKey()};
            boolean sessionChanged = restarted.v0(session);
            int attachmentFlags = flags & 0xe;
            // This attachment check, repeated in the later lambda keys, is true when the
            // attachment slot holds 4, or when bit 8 is set and restarted.V(attachment) returns
            // true. A slot of 2 with bit 8 clear gives false.
            boolean ratioInputsChanged = sessionChanged | (attachmentFlags == 4 || (flags & 8) != 0 && restarted.V(attachment));
            Object ratioFactory = restarted.T();
            if (ratioInputsChanged || ratioFactory == im4.a_4.a()) {
                ratioFactory = (j1a<mbf>) () -> createAspectRatioState(attachment, session);
                restarted.G(ratioFactory);
            }
            mbf aspectRatio = (mbf) p9j.k(ratioKeys, (j1a) ratioFactory, restarted, 0);
            // The same attachment check, written as 0 or 1, decides whether the semantics lambda
            // is rebuilt.
            int attachmentChanged = attachmentFlags != 4 && ((flags & 8) == 0 || !restarted.V(attachment)) ? 0 : 1;
            Object describeValue = restarted.T();
            if (attachmentChanged != 0 || describeValue == im4.a_4.a()) {
                describeValue = (l1a<t2l, oyp>) semantics -> describeAttachment(attachment, semantics);
                restarted.G(describeValue);
            }
            l1a describe = (l1a) describeValue;
            g0n sessionForCallbacks = session;
            qxe described = e2l.f(modifier, false, describe, 1, null);
            // The web-version label is used only when the flag is true and openWebVersion exists;
            // every other case gets the fixed prefix plus the attachment name.
            String clickLabel = isShowingWebVersion(showingWebVersion) && openWebVersion != null ? "\u67e5\u770b\u7f51\u9875\u7248"
                    : "\u67e5\u770b\u9644\u4ef6 " + attachment.getName();
            // (flags & 0xe000) == 16384 is true only when the onAttachmentClick slot holds 16384
            // and the 0x8000 bit is clear.
            boolean clickInputsChanged = restarted.V(view) | restarted.v0(showingWebVersion) | restarted.v0(openWebVersion)
                    | (flags & 0xe000) == 16384 | (attachmentFlags == 4 || (flags & 8) != 0 && restarted.V(attachment));
            Object clickValue = restarted.T();
            if (clickInputsChanged || clickValue == im4.a_4.a()) {
                j1a onClick = () -> onAttachmentImageClick(view, openWebVersion, onAttachmentClick, attachment, showingWebVersion);
                restarted.G(onClick);
                clickValue = onClick;
            }
            qxe clickable = AccessibleActions.accessibleClickable(described, clickLabel, false, true, (j1a) clickValue, restarted,
                    3072, 2);
            qxe frame;
            qxe.a modifierCompanion;
            // Thumbnails get smthAttachmentFrame, and full-width images get nw0.b with the current
            // ratio. Only the full-width branch reads the ratio holder.
            if (thumbnail) {
                restarted.w0(1131311147);
                modifierCompanion = qxe.q;
                frame = smthAttachmentFrame(modifierCompanion, restarted, 6);
                restarted.o0();
            } else {
                restarted.w0(1131312296);
                restarted.o0();
                modifierCompanion = qxe.q;
                frame = nw0.b(modifierCompanion, getAspectRatio(aspectRatio), false, 2, null);
            }
            qxe boxModifier = clickable.p1(frame);
            rt.a alignment = rt.a_4;
            b7e boxPolicy = jc2.j(alignment.C(), false);
            int keyHash = Long.hashCode(vk4.l(restarted, 0));
            fo4 locals = restarted.D();
            qxe materialized = hm4.n(restarted, boxModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (restarted.t() == null) {
                vk4.r();
            }
            restarted.a0();
            if (restarted.n()) {
                restarted.W(constructor);
            } else {
                restarted.E();
            }
            im4 updater = f1q.d(restarted);
            f1q.m(updater, boxPolicy, nodeFactory.f());
            f1q.m(updater, locals, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            qxe imageModifier = v2m.f(modifierCompanion, 0.0F, 1, null);
            uz4.a contentScales = uz4.a_4;
            uz4 contentScale = thumbnail ? contentScales.a() : contentScales.i();
            d2a<vbn, k01.b.c, im4, Integer, oyp> loadingContent = w64.a.b();
            // The error content wraps renderImageError under key -1694720263, the key that
            // renderImageError itself reports, and captures openWebVersion and thumbnail.
            c54 errorContent = w54.e(-1694720263, true,
                    (d2a<vbn, k01.b.b_2, im4, Integer, oyp>) (scope, state, nestedComposer, nestedChanged) -> renderImageError(
                    openWebVersion, thumbnail, scope, state, nestedComposer, nestedChanged), restarted, 54);
            boolean loadingInputsChanged = restarted.v0(showingWebVersion);
            Object loadingValue = restarted.T();
            if (loadingInputsChanged || loadingValue == im4.a_4.a()) {
                loadingValue = (l1a<k01.b.c, oyp>) state -> onImageLoading(showingWebVersion, state);
                restarted.G(loadingValue);
            }
            l1a onLoading = (l1a) loadingValue;
            boolean pageInputsChanged = restarted.V(urls) | restarted.v0(currentPage);
            WebImageSessionStore store = sessionStore;
            // The success lambda is keyed on every value it captures: the candidate list, index
            // holder, store, session, flag, attachment and ratio holder. When none reports a
            // change, the stored lambda is reused and webVersionState is the same flag object.
            boolean successInputsChanged = pageInputsChanged | restarted.V(store) | restarted.v0(sessionForCallbacks)
                    | restarted.v0(showingWebVersion) | (attachmentFlags == 4 || (flags & 8) != 0 && restarted.V(attachment))
                    | restarted.v0(aspectRatio);
            Object successValue = restarted.T();
            mdf webVersionState;
            if (!successInputsChanged && successValue != im4.a_4.a()) {
                webVersionState = showingWebVersion;
            } else {
                mdf webVersion = showingWebVersion;
                g0n sessionState = sessionForCallbacks;
                ubf pageState = currentPage;
                List candidateUrls = urls;
                successValue = (l1a<k01.b.d, oyp>) state -> onImageSizeMeasured(candidateUrls, store, attachment, pageState,
                        sessionState, webVersion, aspectRatio, state);
                webVersionState = webVersion;
                sessionForCallbacks = sessionState;
                currentPage = pageState;
                restarted.G(successValue);
            }
            l1a onSuccess = (l1a) successValue;
            // The error lambda uses the same keys without the ratio holder, and adds errorHandler,
            // which only onImageError uses.
            boolean errorInputsChanged = restarted.V(urls) | restarted.v0(currentPage) | restarted.V(store)
                    | restarted.v0(sessionForCallbacks) | restarted.v0(webVersionState) | restarted.v0(errorHandler)
                    | (attachmentFlags == 4 || (flags & 8) != 0 && restarted.V(attachment));
            Object errorValue = restarted.T();
            if (errorInputsChanged || errorValue == im4.a_4.a()) {
                List candidateUrls = urls;
                z1a handler = errorHandler;
                ubf pageState = currentPage;
                g0n sessionState = sessionForCallbacks;
                mdf webVersion = webVersionState;
                l1a onError = (l1a<k01.b.b_2, oyp>) state -> onImageError(candidateUrls, store, handler, attachment, pageState,
                        sessionState, webVersion, state);
                restarted.G(onError);
                errorValue = onError;
            }
            // The request, the error content and the three callbacks built above all go to e2m.b
            // in this one call, so they share the holders of this pass.
            e2m.b(request, null, imageModifier, null, loadingContent, null, (d2a) errorContent, onLoading, onSuccess,
                    (l1a) errorValue, null, contentScale, 0.0F, null, 0, false, null, restarted, 1597872, 0, 128040);
            // The badge is drawn only for hiddenCount > 0 while the flag is false. For example,
            // hiddenCount 3 draws "+3" at size 20 over a cell-filling layer, and once every
            // candidate has failed the badge is no longer drawn.
            if (hiddenCount > 0 && !isShowingWebVersion(webVersionState)) {
                restarted.w0(-146875878);
                qxe overlaySize = v2m.f(modifierCompanion, 0.0F, 1, null);
                yw3.a colors = yw3.b;
                qxe overlay = of1.d(overlaySize, yw3.w(colors.a(), 0.52F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
                b7e overlayPolicy = jc2.j(alignment.i(), false);
                int overlayKeyHash = Long.hashCode(vk4.l(restarted, 0));
                fo4 overlayLocals = restarted.D();
                qxe overlayMaterialized = hm4.n(restarted, overlay);
                j1a<dm4> overlayConstructor = nodeFactory.b();
                if (restarted.t() == null) {
                    vk4.r();
                }
                restarted.a0();
                if (restarted.n()) {
                    restarted.W(overlayConstructor);
                } else {
                    restarted.E();
                }
                im4 overlayUpdater = f1q.d(restarted);
                f1q.m(overlayUpdater, overlayPolicy, nodeFactory.f());
                f1q.m(overlayUpdater, overlayLocals, nodeFactory.h());
                f1q.j(overlayUpdater, overlayKeyHash, nodeFactory.c());
                f1q.k(overlayUpdater, nodeFactory.a());
                f1q.m(overlayUpdater, overlayMaterialized, nodeFactory.g());
                ggo.r("+" + hiddenCount, null, colors.w(), null, blo.m(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, restarted, 24960, 0, 262122);
                restarted.J();
            } else {
                restarted.w0(-265076282);
            }
            restarted.o0();
            restarted.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restarted.h0();
        }
        // Whether or not the body ran, a restart lambda is registered with the resolved
        // hiddenCount, so a call with hiddenCount omitted re-enters with 0 and defaults still 8.
        nhk scope = restarted.u();
        if (scope != null) {
            int finalHiddenCount = hiddenCount;
            scope.a((nestedComposer, ignored) -> drawAttachmentImageRestart(attachment, modifier, thumbnail, finalHiddenCount,
                    onAttachmentClick, changed, defaults, nestedComposer, ignored));
        }
    }

    /**
     * Returns the session's current snapshot; callers read it again at each use rather than
     * keeping one copy.
     */
    public static final WebImageSessionStore.Snapshot getStateValue(g0n<WebImageSessionStore.Snapshot> session) {
        return session.getValue();
    }

    /**
     * Index into the candidate list. It starts at 0, and within this class only onImageError
     * raises it, by one per accepted failure.
     */
    public static final int getCurrentPage(ubf currentPage) {
        return currentPage.e();
    }

    public static final void setCurrentPage(ubf currentPage, int value) {
        currentPage.j(value);
    }

    /**
     * Becomes true in onImageError once every candidate has failed, and is set back to false by
     * onImageLoading, onImageSizeMeasured and recreation.
     */
    public static final boolean isShowingWebVersion(mdf<Boolean> showingWebVersion) {
        return showingWebVersion.getValue().booleanValue();
    }

    public static final void setShowingWebVersion(mdf<Boolean> showingWebVersion, boolean value) {
        showingWebVersion.setValue(value);
    }

    /**
     * Ratio that nw0.b uses for full-width frames; createAspectRatioState seeds it and
     * onImageSizeMeasured updates it.
     */
    public static final float getAspectRatio(mbf aspectRatio) {
        return aspectRatio.a();
    }

    public static final void setAspectRatio(mbf aspectRatio, float value) {
        aspectRatio.u(value);
    }

    /**
     * Slots: attachments 0x6, autoThumbnailImages 0x30 and onAttachmentClick 0x180; defaults bit 2
     * marks the flag as omitted, and the body then treats it as false. 0x93 = 147 selects bit 0
     * and each slot's lower bit, so the body is skipped only when flags & 147 equals 146 (2 + 16 +
     * 128).
     */
    @z44
    public static final void renderAttachmentImages(List<Attachment> attachments, boolean autoThumbnailImages,
            l1a<? super Attachment, oyp> onAttachmentClick, im4 composer, int changed, int defaults) {
        int dirty = changed;
        // Both required arguments are dereferenced at once, so a null for either fails before any
        // node is emitted.
        attachments.getClass();
        onAttachmentClick.getClass();
        im4 restarted = composer.q(-1705459698);
        if ((changed & 6) == 0) {
            dirty = (restarted.V(attachments) ? 4 : 2) | changed;
        }
        int thumbnailDefault = defaults & 2;
        if (thumbnailDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restarted.c(autoThumbnailImages) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (restarted.V(onAttachmentClick) ? 256 : 128) : dirty;
        nhk scope;
        z1a restart;
        if (restarted.z((flags & 0x93) != 146, flags & 1)) {
            if (thumbnailDefault != 0) {
                autoThumbnailImages = false;
            }
            if (vm4.H()) {
                vm4.Q(-1705459698, flags, -1, "com.example.smth.ui.AttachmentImages (AttachmentImages.kt:40)");
            }
            // An empty list emits no nodes; a restart lambda is still registered before returning,
            // as on the other paths.
            if (attachments.isEmpty()) {
                if (vm4.H()) {
                    vm4.P();
                }
                scope = restarted.u();
                if (scope != null) {
                    boolean emptyThumbnails = autoThumbnailImages;
                    restart = (z1a<im4, Integer, oyp>) (nestedComposer, ignored) -> renderAttachmentImagesRestartEmpty(attachments,
                            emptyThumbnails, onAttachmentClick, changed, defaults, nestedComposer, ignored);
                    scope.a(restart);
                    return;
                }
                return;
            }
            boolean thumbnails = autoThumbnailImages;
            boolean fullWidth;
            // With thumbnails off, the full-width column is used, whatever the theme.
            if (!thumbnails) {
                restarted.w0(1730743696);
                fullWidth = true;
                restarted.o0();
            } else {
                restarted.w0(2113448261);
                restarted.o0();
                fullWidth = false;
            }
            if (fullWidth) {
                restarted.w0(2113488938);
                zo0.f arrangement = zo0.a.E(u37.g(8.0F));
                qxe.a columnModifier = qxe.q;
                b7e columnPolicy = iz3.b(arrangement, rt.a_4.u(), restarted, 6);
                int keyHash = Long.hashCode(vk4.l(restarted, 0));
                fo4 locals = restarted.D();
                qxe materialized = hm4.n(restarted, columnModifier);
                dm4.a nodeFactory = dm4.h_3;
                j1a<dm4> constructor = nodeFactory.b();
                if (restarted.t() == null) {
                    vk4.r();
                }
                restarted.a0();
                if (restarted.n()) {
                    restarted.W(constructor);
                } else {
                    restarted.E();
                }
                im4 updater = f1q.d(restarted);
                f1q.m(updater, columnPolicy, nodeFactory.f());
                f1q.m(updater, locals, nodeFactory.h());
                f1q.j(updater, keyHash, nodeFactory.c());
                f1q.k(updater, nodeFactory.a());
                f1q.m(updater, materialized, nodeFactory.g());
                mz3 columnScope = mz3.a;
                restarted.w0(-871795991);
                for (Attachment attachment : attachments) {
                    restarted.Y(1562049142, attachment.getId());
                    // Full-width items get defaults 8, so their hiddenCount is 0 and no badge is
                    // drawn. In changed, 0x1b0 fills the modifier and thumbnail slots, and 0xe000
                    // & flags << 6 moves this method's onAttachmentClick slot (0x180) into the
                    // callee's (0x6000). Shifts bind before & and & binds before |, so flags 256
                    // becomes 16384.
                    drawAttachmentImage(attachment, v2m.h(qxe.q, 0.0F, 1, null), false, 0, onAttachmentClick, restarted,
                            Attachment.$stable | 0x1b0 | 0xe000 & flags << 6, 8);
                    restarted.t0();
                }
                restarted.o0();
                restarted.J();
                restarted.o0();
                if (vm4.H()) {
                    vm4.P();
                }
                // The column path registers its own restart variant and returns, so the shared
                // registration at the end of the method is not reached from it.
                scope = restarted.u();
                if (scope != null) {
                    restart = (z1a<im4, Integer, oyp>) (nestedComposer, ignored) -> renderAttachmentImagesRestartColumn(attachments,
                            thumbnails, onAttachmentClick, changed, defaults, nestedComposer, ignored);
                    scope.a(restart);
                    return;
                }
                return;
            }
            restarted.w0(2111596884);
            restarted.o0();
            // The grid path hands renderThumbnailGrid to vc2.d inside w54.e, under key -84846236,
            // the key that renderThumbnailGrid itself reports; the grid then works from the
            // constraints that vc2.d supplies.
            vc2.d(v2m.h(qxe.q, 0.0F, 1, null), null, false,
                    (b2a) w54.e(-84846236, true,
                    (b2a<wc2, im4, Integer, oyp>) (constraints, nestedComposer, nestedChanged) -> renderThumbnailGrid(attachments,
                    onAttachmentClick, constraints, nestedComposer, nestedChanged),
                    restarted, 54), restarted, 3078, 6);
            if (vm4.H()) {
                vm4.P();
            }
            autoThumbnailImages = thumbnails;
        } else {
            restarted.h0();
        }
        // Shared restart registration: on the grid path finalThumbnails is true, and on the
        // skipped path it is the value passed in.
        scope = restarted.u();
        if (scope == null) {
            return;
        }
        boolean finalThumbnails = autoThumbnailImages;
        restart = (z1a<im4, Integer, oyp>) (nestedComposer, ignored) -> renderAttachmentImagesRestart(attachments, finalThumbnails,
                onAttachmentClick, changed, defaults, nestedComposer, ignored);
        scope.a(restart);
    }

    /**
     * Slots: the value at 0x6, checked with c, and the callback at 0x30, checked with V. The body
     * is skipped only when flags & 0x13 equals 18.
     */
    @z44
    public static final void renderThumbnailSetting(boolean showImagesAsThumbnails, l1a<? super Boolean, oyp> onShowImagesAsThumbnailsChange,
            im4 composer, int changed) {
        int dirty = changed;
        onShowImagesAsThumbnailsChange.getClass();
        im4 restarted = composer.q(-1013206422);
        if ((changed & 6) == 0) {
            dirty = (restarted.c(showImagesAsThumbnails) ? 4 : 2) | changed;
        }
        int flags = (changed & 0x30) == 0 ? dirty | (restarted.V(onShowImagesAsThumbnailsChange) ? 32 : 16) : dirty;
        if (restarted.z((flags & 0x13) != 18, flags & 1)) {
            if (vm4.H()) {
                vm4.Q(-1013206422, flags, -1, "com.example.smth.ui.AttachmentThumbnailSetting (AttachmentImages.kt:30)");
            }
            qxe.a modifierCompanion = qxe.q;
            qxe rowModifier = v2m.h(modifierCompanion, 0.0F, 1, null);
            rt.c verticalAlignment = rt.a_4.q();
            b7e rowPolicy = gxj.e(zo0.a.u(), verticalAlignment, restarted, 48);
            int keyHash = Long.hashCode(vk4.l(restarted, 0));
            fo4 locals = restarted.D();
            qxe materialized = hm4.n(restarted, rowModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (restarted.t() == null) {
                vk4.r();
            }
            restarted.a0();
            if (restarted.n()) {
                restarted.W(constructor);
            } else {
                restarted.E();
            }
            im4 updater = f1q.d(restarted);
            f1q.m(updater, rowPolicy, nodeFactory.f());
            f1q.m(updater, locals, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            // The title here is the same fixed string that describeThumbnailSetting sets as the
            // switch's semantics text, followed by a longer fixed description.
            SettingItems.settingDescription("\u9644\u4ef6\u56fe\u7247\u7f29\u7565\u5c55\u793a",
                    "\u5f00\u542f\u540e\uff0c\u5e16\u5b50\u548c\u56de\u590d\u7684\u9644\u4ef6\u56fe\u7247\u4ee5\u7f29\u7565\u56fe\u6392\u5217\uff1b\u5173\u95ed\u540e\uff0c\u6bcf\u5f20\u56fe\u7247\u5355\u72ec\u4e00\u884c\u5e76\u9002\u5e94\u53ef\u7528\u5bbd\u5ea6\u3002\u89c6\u9891\u3001\u97f3\u9891\u548c\u666e\u901a\u6587\u4ef6\u4e0d\u53d7\u6b64\u8bbe\u7f6e\u5f71\u54cd\u3002",
                    jxj.m(kxj.a, modifierCompanion, 1.0F, false, 2, null), rjc.a(((fab.c) null).a), restarted, 54, 0);
            Object describe = restarted.T();
            // It captures nothing, so it is built only on the pass where the read value equals
            // im4.a_4.a().
            if (describe == im4.a_4.a()) {
                describe = (l1a<t2l, oyp>) AttachmentImages::describeThumbnailSetting;
                restarted.G(describe);
            }
            // flags & 0x7e keeps both slots (bits 1 to 6) and drops bit 0, passing this method's
            // value and callback slot states to con.c in the same positions.
            con.c(showImagesAsThumbnails, onShowImagesAsThumbnailsChange, e2l.f(modifierCompanion, false, (l1a) describe, 1, null),
                    null, false, null, null, restarted, flags & 0x7e, 120);
            restarted.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restarted.h0();
        }
        nhk scope = restarted.u();
        if (scope != null) {
            scope.a((nestedComposer, ignored) -> renderThumbnailSettingUpdate(showImagesAsThumbnails, onShowImagesAsThumbnailsChange,
                    changed, nestedComposer, ignored));
        }
    }

    /**
     * Returns a modifier chain for thumbnail cells. It emits no nodes and registers no restart,
     * and it reads the theme colors on every call. The chain is built innermost first: kil.c with
     * the 12-unit shape and a fil shadow, tm3.a with that shape, of1.d with the card color at
     * 0.94, l82.i with width 1 and the outline color, mog.p with 5, and tm3.a with a separate
     * 8-unit shape.
     */
    @z44
    public static final qxe smthAttachmentFrame(qxe modifier, im4 composer, int changed) {
        modifier.getClass();
        if (vm4.H()) {
            vm4.Q(-289709206, changed, -1, "com.example.smth.ui.smthAttachmentFrame (AttachmentImages.kt:126)");
        }
        SmthColors colors = composer.x(ThemeKt.getLocalColors());
        lwj shape = mwj.h(u37.g(12.0F));
        float shadowRadius = u37.g(8.0F);
        // The primary and outline colors get factors of 0.82 and 0.92 times what yw3.A returns for
        // them, while the card color gets a fixed 0.94.
        long shadowColor = yw3.w(colors.getPrimary(), yw3.A(colors.getPrimary()) * 0.82F, 0.0F, 0.0F, 0.0F, 14, null);
        float offsetX = u37.g(0.0F);
        float offsetY = u37.g(4.0F);
        // Worked offset (0, 4): the raw bits of 0.0f, which are 0, fill the high half and those of
        // 4.0f, 0x40800000, fill the low half, giving 0x0000000040800000 before y37.d. The &
        // 0xffffffffL stops a negative y from filling the x half with sign bits.
        long packedX = Float.floatToRawIntBits(offsetX);
        // Shadow offset packed as x in the high 32 bits, y in the low 32 bits.
        long shadowOffset = y37.d(Float.floatToRawIntBits(offsetY) & 0xffffffffL | packedX << 32);
        qxe framed = tm3.a(mog.p(l82.i(of1.d(tm3.a(kil.c(modifier, shape, new fil(shadowRadius, shadowColor, 0.0F, shadowOffset, 0.0F,
                0, 52, null)), shape),
                yw3.w(colors.getCardColor(), 0.94F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), u37.g(1.0F),
                yw3.w(colors.getOutlineColor(), 0.92F * yw3.A(colors.getOutlineColor()), 0.0F, 0.0F, 0.0F, 14, null), shape),
                u37.g(5.0F)),
                mwj.h(u37.g(8.0F)));
        if (vm4.H()) {
            vm4.P();
        }
        return framed;
    }
}
