// Stands in for R8's androidx.media3.exoplayer.mediacodec.MediaCodecUtil: c is DecoderQueryException (carrying the real one).
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

public final class y8e {
    public static final class c extends Exception {
        public final MediaCodecUtil.DecoderQueryException e;

        public c(MediaCodecUtil.DecoderQueryException e) {
            super(e);
            this.e = e;
        }
    }
}
