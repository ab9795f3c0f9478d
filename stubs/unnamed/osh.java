// Stands in for R8's androidx.media3.common.Player: g is Player.Listener (I onPlaybackStateChanged, k0 onPlayerError, x0 onPlayWhenReadyChanged, y0 onIsPlayingChanged).
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class osh {
    public interface g extends Player.Listener {
        default void I(int playbackState) {
        }

        default void k0(xrh error) {
        }

        default void x0(boolean playWhenReady, int reason) {
        }

        default void y0(boolean isPlaying) {
        }

        @Override
        default void onPlaybackStateChanged(int playbackState) {
            I(playbackState);
        }

        @Override
        default void onPlayerError(PlaybackException error) {
            // The library passes the PlaybackException as is; this stub hands k0 an xrh wrapping
            // it.
            k0(new xrh(error));
        }

        @Override
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            x0(playWhenReady, reason);
        }

        @Override
        default void onIsPlayingChanged(boolean isPlaying) {
            y0(isPlaying);
        }
    }
}
