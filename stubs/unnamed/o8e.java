// Stands in for R8's androidx.media3.exoplayer.mediacodec.MediaCodecSelector: b is getDecoderInfos, a is DEFAULT.
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import java.util.ArrayList;
import java.util.List;

public interface o8e {
    o8e a = (mimeType, secure, tunneling) -> {
        List<d8e> infos = new ArrayList<>();
        try {
            for (MediaCodecInfo info : MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)) {
                infos.add(new d8e(info));
            }
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // The library throws DecoderQueryException itself; this stub wraps it in y8e.c.
            throw new y8e.c(e);
        }
        return infos;
    };

    List<d8e> b(String mimeType, boolean secure, boolean tunneling) throws y8e.c;
}
