/*
 * Plays an attachment by trying, in order, a list of candidate URLs built from the attachment's
 * URL and hash, and exposes playback, loading, error, loaded and retry state as observable holders
 * for the UI. The constructor builds an HTTP client whose interceptor adds web-session cookies,
 * then builds and configures the player, attaches a listener and calls restart, which resets the
 * index and loads the first candidate. A player error moves on to the next candidate until one
 * loads or the list runs out; then a user-facing message is set. The timeout hook, restart and the
 * error fallback all check the closed flag that close sets.
 */
package unnamed;

import android.content.Context;


import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AttachmentPlayer implements Closeable {
    public static final int MAX_RETRY_COUNT = 8;
    /**
     * Position in playlist of the candidate being loaded; restart sets it to 0, and the error
     * listener adds one while more candidates remain.
     */
    public int currentIndex;
    /**
     * Set once by close and never cleared; restart, stopIfTimedOut and the error fallback all
     * return early or skip their work once it is true.
     */
    public boolean closed;
    public final Attachment source;
    /**
     * The session store and the snapshot taken from it at construction (next field); the
     * interceptor fails web requests once the store no longer reports this snapshot as current.
     */
    public final WebImageSessionStore mediaSourceFactory;
    public final WebImageSessionStore.Snapshot dataSourceFactory;
    /**
     * Candidate URLs from CookieBridge.buildUrls, tried in index order.
     */
    public final List<String> playlist;
    public final obg httpClient;
    public final ExoPlayer player;
    /**
     * Last integer state given to the listener; it starts at 1 before any callback.
     */
    private final ubf playbackState;
    public final mdf loadingState;
    /**
     * Null while there is no error; a non-null value also stops stopIfTimedOut from acting.
     */
    private final mdf errorMessage;
    public final mdf loadedState;
    /**
     * Counts calls to restart, including the constructor's, so it is already 1 once the first load
     * begins.
     */
    public final ubf retryCount;
    public final osh.g playerListener;

    public final boolean getLoadedState() {
        return ((Boolean) this.loadedState.getValue()).booleanValue();
    }

    public final int getRetryCount() {
        return this.retryCount.e();
    }

    public final int getPlaybackState() {
        return this.playbackState.e();
    }

    /**
     * Acts only while a load is still pending. After close, after the item has reached the loaded
     * state, or once an error message is set, a late timeout changes nothing; otherwise the player
     * is stopped and a timeout message is set, which later timeout calls then see as an error.
     */
    public final void stopIfTimedOut() {
        if (this.closed || getLoadedState() || getErrorMessage() != null) {
            return;
        }
        this.player.stop();
        setErrorMessage("加载超时，请重试");
    }

    /**
     * Reads the current candidate with vw3.b3; a null result, a URL that b7b.k.l cannot parse, or
     * one failing the credential check leaves urlOrNull null.
     */
    public final void loadCurrentItem() {
        String url = vw3.b3(this.playlist, this.currentIndex);
        b7b urlOrNull;
        // Only URLs without embedded credentials are played
        if (url == null || (urlOrNull = b7b.k.l(url)) == null || urlOrNull.b0().length() != 0 || urlOrNull.K().length() != 0) {
            urlOrNull = null;
        }
        // An invalid candidate sets the error directly rather than moving on to the next one,
        // because the next-candidate logic runs only in the player's error callback.
        if (urlOrNull == null) {
            setErrorMessage("播放地址无效");
            return;
        }
        l9e.c uri = new l9e.c().N(urlOrNull.toString());
        String mimeType = this.source.getMimeType();
        String lowerCase = mimeType.toLowerCase(Locale.ROOT);
        // The item gets the HLS MIME type when the lowercased attachment MIME type is the Apple
        // playlist type, or when the file name's text after '.' matches m3u8 with case ignored, as
        // for a file named clip.M3U8.
        if (dyb.g(lowerCase, "application/vnd.apple.mpegurl") || j9n.c2(p9n.P5(this.source.getFileName(), '.', null, 2, null), "m3u8", true)) {
            uri.G("application/x-mpegURL");
        }
        l9e mediaItemBuild = uri.a();
        this.player.M0(mediaItemBuild);
        this.player.p();
        this.player.q0(true);
    }

    /**
     * Clearing the error and the loaded flag before loading matters: the error listener only tries
     * further candidates while the item is not loaded, and stopIfTimedOut ignores an item that is
     * loaded or already has an error. The retry count grows on every call, which gives callers a
     * new attempt number.
     */
    public final void restart() {
        if (this.closed) {
            return;
        }
        setErrorMessage(null);
        setLoadedState(false);
        setRetryCount(getRetryCount() + 1);
        this.currentIndex = 0;
        loadCurrentItem();
    }

    public final Attachment getSource() {
        return this.source;
    }

    public final String getErrorMessage() {
        return (String) this.errorMessage.getValue();
    }

    public final void setErrorMessage(String str) {
        this.errorMessage.setValue(str);
    }

    public final void setLoadedState(boolean z) {
        this.loadedState.setValue(Boolean.valueOf(z));
    }

    public final void setRetryCount(int i) {
        this.retryCount.j(i);
    }

    public final ExoPlayer getPlayer() {
        return this.player;
    }

    /** The real player, as the dialog's PlayerView and controls use it. */
    public final androidx.media3.exoplayer.ExoPlayer getExoPlayer() {
        return this.player.p;
    }

    /** Each restart is a new load attempt, and restarts the dialog's load timeout. */
    public final int getLoadAttempt() {
        return getRetryCount();
    }

    public final void onLoadTimeout() {
        stopIfTimedOut();
    }

    public final void retry() {
        restart();
    }

    public final boolean isBuffering() {
        return isLoading();
    }

    public final boolean isPlaying() {
        return this.player.p.isPlaying();
    }

    public final void toggle() {
        togglePlayback();
    }

    public final Attachment getAttachment() {
        return this.source;
    }

    /** A client built elsewhere (null for the default one), with the default renderers. */
    public AttachmentPlayer(Context context, Attachment source, okhttp3.OkHttpClient client) {
        this(context, source, client == null ? null : obg.w(client), null);
    }

    public final boolean isLoading() {
        return ((Boolean) this.loadingState.getValue()).booleanValue();
    }

    public final void setLoading(boolean z) {
        this.loadingState.setValue(Boolean.valueOf(z));
    }

    public final void setPlaybackState(int i) {
        this.playbackState.j(i);
    }

    /**
     * The first branch needs k1() to be true and a state other than 4, and calls j(); every other
     * case calls v(), preceded by K1(0L) when the state is 4, so state 4 never takes the first
     * branch.
     */
    public final void togglePlayback() {
        if (this.player.k1() && this.player.Y1() != 4) {
            this.player.j();
            return;
        }
        if (this.player.Y1() == 4) {
            this.player.K1(0L);
        }
        this.player.v();
    }

    /**
     * Runs once because of the closed flag. The listener object that the constructor gave to p1 is
     * passed to i2 before a() is called, and loading is then forced to false so the indicator does
     * not stay on.
     */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.player.i2(this.playerListener);
        this.player.a();
        setLoading(false);
    }

    /**
     * Default-argument bridge: bit 4 of i replaces client with null and bit 8 replaces
     * renderersFactory with null, so i = 12 builds with the default client and the default
     * renderers.
     */
    public AttachmentPlayer(Context context, Attachment attachment, obg client, hej renderersFactory, int i, sz5 defaultConstructorMarker) {
        this(context, attachment, (i & 4) != 0 ? null : client, (i & 8) != 0 ? null : renderersFactory);
    }

    public AttachmentPlayer(Context context, Attachment source, obg client, hej renderersFactory) {
        this.source = source;
        WebImageSessionStore orCreate = WebImageSessionStore.Companion.getOrCreate$default(WebImageSessionStore.Companion, context, null, 2, null);
        this.mediaSourceFactory = orCreate;
        // The snapshot is fixed for the player's lifetime, so a later login change makes web
        // requests fail instead of picking up the new session.
        this.dataSourceFactory = orCreate.getCurrentSession();
        this.playlist = CookieBridge.INSTANCE.buildUrls(source.getUrl(), source.getHash());
        // A null client falls back to ClientDefaults.createDefault; in both cases e0() starts the
        // builder that gets durations of 15, 20 and 0 seconds and the interceptor below.
        obg clientCreateDefault = client == null ? ClientDefaults.createDefault$default(ClientDefaults.INSTANCE, null, null, 3, null) : client;
        this.httpClient = clientCreateDefault.e0().o(a55.b).k(15L, TimeUnit.SECONDS).j0(20L, TimeUnit.SECONDS).h(0L, TimeUnit.SECONDS).d(new tvb() {
            @Override
            public ulj a(tvb.b chain) throws IOException {
                pjj request = chain.h();
                // Refuse redirects from an https attachment to plain http
                if (j9n.J2(AttachmentPlayer.this.getSource().getUrl(), "https://", false, 2, null) && !request.q().G()) {
                    Logs.warn("附件重定向不安全");
                    throw new IOException("附件重定向不安全");
                }
                // Requests that CookieBridge does not treat as web URLs skip the session check and
                // the cookie lookup, so cookies from cookiesFor are never attached to them.
                if (!CookieBridge.INSTANCE.isWebUrl(request.q())) {
                    return chain.g(request.n().t("Cookie").b());
                }
                // For web URLs, a changed login fails the request with an IOException instead of
                // sending cookies from the old snapshot.
                if (!AttachmentPlayer.access$getMediaSourceFactory$p(AttachmentPlayer.this).isCurrent(AttachmentPlayer.access$getDataSourceFactory$p(AttachmentPlayer.this))) {
                    Logs.warn("WEB 登录状态已变化");
                    throw new IOException("WEB 登录状态已变化");
                }
                joa headersCookiesFor = CookieBridge.INSTANCE.cookiesFor(request.q().toString(), AttachmentPlayer.access$getDataSourceFactory$p(AttachmentPlayer.this));
                pjj.a builderRemoveHeader = request.n().t("Cookie");
                int size = headersCookiesFor.size();
                for (int i = 0; i < size; i++) {
                    builderRemoveHeader.n(headersCookiesFor.h(i), headersCookiesFor.o(i));
                }
                builderRemoveHeader.n("Accept", "*/*");
                return chain.g(builderRemoveHeader.b());
            }
        }).f();
        Context applicationContext = context.getApplicationContext();
        // Without a supplied factory, i46 is built from the application context with y(true) and
        // the goldfish-filtering decoder selector defined below.
        if (renderersFactory == null) {
            Context applicationContext2 = context.getApplicationContext();
            renderersFactory = new i46(applicationContext2).y(true).A(AttachmentPlayer::AttachmentPlayer$lambda$5);
        }
        ExoPlayer exoPlayerBuild = new ExoPlayer.Builder(applicationContext, renderersFactory).L(new m26(new pbg.b(this.httpClient))).build();
        exoPlayerBuild.F0(new p61.e().g(1).c(3).a(), true);
        exoPlayerBuild.I0(true);
        this.player = exoPlayerBuild;
        // The state holders are created after the player but before the listener is attached and
        // restart runs, because restart and every callback read and write them.
        this.playbackState = pdm.b(1);
        mdf mutableStateOf$default = vem.l(false, null, 2, null);
        this.loadingState = mutableStateOf$default;
        this.errorMessage = vem.l(null, null, 2, null);
        this.loadedState = vem.l(false, null, 2, null);
        this.retryCount = pdm.b(0);
        this.playerListener = new osh.g() {
            @Override
            public void I(int playbackState) {
                AttachmentPlayer.this.setPlaybackState(playbackState);
                if (playbackState == 3) {
                    AttachmentPlayer.this.setLoadedState(true);
                }
                AttachmentPlayer.this.setLoading(AttachmentPlayer.this.getPlayer().b2() || (playbackState == 2 && AttachmentPlayer.this.getPlayer().k1()));
            }

            @Override
            public void k0(xrh error) {
                String strValueOf;
                // Try the next candidate URL before reporting the error
                if (!AttachmentPlayer.this.closed && !AttachmentPlayer.this.getLoadedState() && AttachmentPlayer.this.currentIndex + 1 < AttachmentPlayer.access$getPlaylist$p(AttachmentPlayer.this).size()) {
                    AttachmentPlayer attachmentPlayer = AttachmentPlayer.this;
                    attachmentPlayer.currentIndex = attachmentPlayer.currentIndex + 1;
                    AttachmentPlayer.this.loadCurrentItem();
                    return;
                }
                // With three candidates, errors at index 0 and 1 load index 1 and then 2; an error
                // at index 2 fails 2 + 1 < 3 and falls through to the message below. Errors after
                // the item has loaded, or after close, also land here.
                AttachmentPlayer attachmentPlayer2 = AttachmentPlayer.this;
                int errorCode = error.X;
                // For code 2004, the cause chain is produced by repeatedly taking getCause,
                // starting from the error's cause, and searched with HttpExceptionPredicate for a
                // p5b.f. Its I2 value picks the text: 401 or 403 gives an access-denied text with
                // the code, 404 gives a not-found text, any other value gives a failure text with
                // the code, and no match gives a failure text without a code.
                if (errorCode == 2004) {
                    p5b.f httpException = (p5b.f) e8l.i1(e8l.P0(r7l.v(error.getCause(), new l1a<Throwable, Throwable>() {
                        @Override
                        public final Throwable f(Throwable it) {
                            return it.getCause();
                        }
                    }), HttpExceptionPredicate.INSTANCE));
                    Integer numValueOf = httpException != null ? Integer.valueOf(httpException.I2) : null;
                    strValueOf = ((numValueOf == null || numValueOf.intValue() != 401) && (numValueOf == null || numValueOf.intValue() != 403)) ? (numValueOf == null || numValueOf.intValue() != 404) ? numValueOf == null ? "附件请求失败，请重试" : "附件请求失败（HTTP " + numValueOf + "），请重试" : "附件不存在或已被删除（HTTP 404）" : "服务器拒绝访问此附件（HTTP " + numValueOf + "）";
                } else if (errorCode == 4001) {
                    strValueOf = "设备解码失败，请重试";
                } else if (errorCode == 2001) {
                    strValueOf = "网络连接失败，请检查网络后重试";
                } else if (errorCode == 2002) {
                    strValueOf = "网络连接超时，请重试";
                } else if (errorCode == 3003 || errorCode == 3001) {
                    strValueOf = "附件格式不受支持或文件已损坏";
                } else if (errorCode == 4004 || errorCode == 4005) {
                    strValueOf = "此设备不支持附件的编码格式";
                } else if (errorCode == 4003) {
                    strValueOf = "设备解码失败，请重试";
                } else {
                    strValueOf = "附件播放失败，请重试";
                }
                attachmentPlayer2.setErrorMessage(strValueOf);
            }

            @Override
            public void x0(boolean playWhenReady, int reason) {
                // Loading is recomputed from the stored state, because this callback supplies
                // playWhenReady but not the state.
                AttachmentPlayer.this.setLoading(AttachmentPlayer.this.getPlayer().b2() || (AttachmentPlayer.this.getPlaybackState() == 2 && playWhenReady));
            }

            @Override
            public void y0(boolean isPlaying) {
                AttachmentPlayer.this.setLoading(isPlaying || (AttachmentPlayer.this.getPlaybackState() == 2 && AttachmentPlayer.this.getPlayer().k1()));
            }
        };
        exoPlayerBuild.p1(this.playerListener);
        // restart comes last so the first candidate loads only once every field is set; this call
        // is what makes retryCount 1.
        restart();
    }

    // Drops the emulator's goldfish H.264 decoder, but only when a hardware decoder remains
    public static List AttachmentPlayer$lambda$5(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws y8e.c {
        List<d8e> decoderInfos = o8e.a.b(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        ArrayList<d8e> arrayList = new ArrayList<>();
        for (d8e info : decoderInfos) {
            if (!dyb.g(info.a, "c2.goldfish.h264.decoder")) {
                arrayList.add(info);
            }
        }
        // When filtering removes every decoder, or none of the remaining ones has i set, the
        // unfiltered list is returned. For example, [goldfish, X] with X.i false returns both
        // entries, while X.i true returns [X].
        if (!arrayList.isEmpty()) {
            for (d8e info : arrayList) {
                if (info.i) {
                    return arrayList;
                }
            }
        }
        return decoderInfos;
    }

    /**
     * Static accessors for fields and methods; the anonymous interceptor and listener call some of
     * them.
     */
    public static final WebImageSessionStore.Snapshot access$getDataSourceFactory$p(AttachmentPlayer attachmentPlayer) {
        return attachmentPlayer.dataSourceFactory;
    }

    public static final int access$getCurrentIndex$p(AttachmentPlayer attachmentPlayer) {
        return attachmentPlayer.currentIndex;
    }

    public static final List access$getPlaylist$p(AttachmentPlayer attachmentPlayer) {
        return attachmentPlayer.playlist;
    }

    public static final boolean access$getClosed$p(AttachmentPlayer attachmentPlayer) {
        return attachmentPlayer.closed;
    }

    public static final WebImageSessionStore access$getMediaSourceFactory$p(AttachmentPlayer attachmentPlayer) {
        return attachmentPlayer.mediaSourceFactory;
    }

    public static final void access$loadCurrentItem(AttachmentPlayer attachmentPlayer) {
        attachmentPlayer.loadCurrentItem();
    }

    public static final void access$setCurrentIndex$p(AttachmentPlayer attachmentPlayer, int i) {
        attachmentPlayer.currentIndex = i;
    }

    public static final void access$setErrorMessage(AttachmentPlayer attachmentPlayer, String str) {
        attachmentPlayer.setErrorMessage(str);
    }

    public static final void access$setLoadedState(AttachmentPlayer attachmentPlayer, boolean z) {
        attachmentPlayer.setLoadedState(z);
    }

    public static final void access$setLoading(AttachmentPlayer attachmentPlayer, boolean z) {
        attachmentPlayer.setLoading(z);
    }

    public static final void access$setPlaybackState(AttachmentPlayer attachmentPlayer, int i) {
        attachmentPlayer.setPlaybackState(i);
    }
}
