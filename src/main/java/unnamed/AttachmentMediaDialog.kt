/*
 * Shows a full-screen dialog that plays a video or audio attachment through an AttachmentPlayer
 * and, for videos, offers a save-to-gallery action. AttachmentMediaDialog creates the player with
 * rememberSaveable so that position and play-when-ready survive recreation. It also starts a
 * 15-second load timeout, pauses playback when the lifecycle pauses, and closes the player when
 * the dialog leaves composition. Video is shown in a Media3 PlayerView with a loading overlay and
 * an error panel with retry. Audio goes to AudioAttachmentControls, which polls the player every
 * 250 ms to drive a seek slider and time labels built by formatAudioTime.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Owns the AttachmentPlayer for one attachment and client, and closes it on dispose. Callers only
 * supply onDismiss, which is wired both to the dialog's dismiss request and to the close buttons
 * in each top bar.
 */
@Composable
fun AttachmentMediaDialog(
    attachment: Attachment,
    onDismiss: () -> Unit,
    client: Client? = null
) {
    val context = LocalContext.current
    // The lifecycle of the hosting owner is read here so the DisposableEffect below can
    // re-register its observer if the owner changes.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keeps playback position and play state across recreation
    val playerSaver = remember(context, attachment, client) {
        // The saved state is a two-element list, the Long position and then the Boolean
        // playWhenReady, and restore casts the elements back in that same order. Restore builds a
        // fresh player rather than keeping the old one, so a saved pair of 42000 and true becomes
        // a new player seeked to 42000 ms that starts once ready. The position is clamped at zero
        // so a negative reading is never saved.
        Saver<AttachmentPlayer, List<Any>>(
            save = { saved ->
                listOf(saved.exoPlayer.currentPosition.coerceAtLeast(0L), saved.exoPlayer.playWhenReady)
            },
            restore = { restored ->
                val restoredPlayer = AttachmentPlayer(context, attachment, client)
                restoredPlayer.exoPlayer.seekTo(restored[0] as Long)
                restoredPlayer.exoPlayer.playWhenReady = restored[1] as Boolean
                restoredPlayer
            }
        )
    }
    // Keyed on attachment and client, so changing either one discards the saved state and builds a
    // new player with the initializer below.
    val player = rememberSaveable(attachment, client, saver = playerSaver) {
        AttachmentPlayer(context, attachment, client)
    }

    // The 15-second wait restarts whenever player or player.loadAttempt differs on recomposition.
    // If the dialog leaves composition before the delay ends, the coroutine is cancelled and
    // onLoadTimeout is never reached.
    LaunchedEffect(player, player.loadAttempt) {
        delay(15000L)
        player.onLoadTimeout()
    }

    // The observer only pauses playback and never resumes it, so returning to the screen leaves
    // the media paused. On dispose, the observer is removed before close is called, so no pause
    // can reach a closed player through this observer.
    DisposableEffect(player) {
        onDispose { player.close() }
    }
    DisposableEffect(player, lifecycle) {
        val observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                player.exoPlayer.pause()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    val isVideo = attachment.isVideo
    // VideoDownloader gets the application context, so it does not hold the activity context that
    // the dialog composes in.
    val videoDownloader = remember(context, client) {
        VideoDownloader(context.applicationContext, client)
    }
    val coroutineScope = rememberCoroutineScope()
    // These three flags are keyed on attachment, so a new attachment starts with no download
    // running, nothing saved and no pending permission request.
    var isDownloading by remember(attachment) { mutableStateOf(false) }
    var isSaved by remember(attachment) { mutableStateOf(false) }
    var awaitingPermission by remember(attachment) { mutableStateOf(false) }

    // Ignores calls while a download is running, which also guards against a second tap racing the
    // button's disabled state. It clears isSaved first so the icon shows Download rather than
    // Check until the new save succeeds. The coroutine runs in the composition's scope and is
    // cancelled when the dialog leaves composition. CancellationException is rethrown so that
    // cancellation is not reported as a failure toast, and finally always clears isDownloading.
    fun download() {
        if (isDownloading) return
        isDownloading = true
        isSaved = false
        coroutineScope.launch {
            try {
                videoDownloader.download(attachment)
                isSaved = true
                Toast.makeText(context, "视频已保存到相册", Toast.LENGTH_SHORT).show()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A SecurityException gets a fixed message. Any other exception shows its own
                // message, or a default text when that message is null.
                val message = if (e is SecurityException) {
                    "\u8bf7\u5141\u8bb8\u8bbf\u95ee\u5b58\u50a8\u7a7a\u95f4\u540e\u91cd\u8bd5"
                } else {
                    e.message ?: "保存视频失败"
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            } finally {
                isDownloading = false
            }
        }
    }

    // The result is acted on only when awaitingPermission was set by the download button. The flag
    // is cleared in every case, so the button is enabled again whether the permission was granted
    // or denied.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val wasAwaitingPermission = awaitingPermission
        awaitingPermission = false
        if (wasAwaitingPermission && granted) {
            download()
        } else if (wasAwaitingPermission) {
            Toast.makeText(context, "请允许访问存储空间后重试", Toast.LENGTH_SHORT).show()
        }
    }

    // The title is reused in the error heading and the loading text, where its content changes
    // depending on whether the attachment is a video.
    val title = if (isVideo) "视频" else "音频"

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Video gets a black surface, and audio uses the background from the app's LocalColors.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = if (isVideo) Color.Black else LocalColors.current.background
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                if (isVideo) {
                    val colors = LocalColors.current
                    // Everything inside this provider sees a copy of LocalColors with a black
                    // background and white onBackground, so the header matches the black video
                    // surface. The rest of the dialog keeps the original colors.
                    CompositionLocalProvider(
                        LocalColors provides colors.copy(background = Color.Black, onBackground = Color.White)
                    ) {
                        Box(modifier = Modifier.testTag("video-attachment-header")) {
                            AppTopBar(attachment.name.ifBlank { "视频附件" }) {
                                Row(
                                    modifier = Modifier.padding(top = 18.dp, end = 12.dp, bottom = 18.dp),
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // On Android Q and later, or when the permission is already
                                    // granted, the download starts at once. Otherwise it waits for
                                    // the permission result handled by permissionLauncher.
                                    IconButton(
                                        onClick = {
                                            // Before scoped storage, writing to shared storage needs the permission
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                                                ContextCompat.checkSelfPermission(
                                                    context,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                ) != PackageManager.PERMISSION_GRANTED
                                            ) {
                                                awaitingPermission = true
                                                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            } else {
                                                download()
                                            }
                                        },
                                        modifier = Modifier
                                            .size(42.dp)
                                            .background(Color.Black.copy(alpha = 0.45f), CircleShape)
                                            .semantics {
                                                // The accessibility label follows the same priority
                                                // as the visual state: downloading first, then
                                                // saved, then idle.
                                                contentDescription = when {
                                                    isDownloading -> "正在下载视频"
                                                    isSaved -> "视频已保存，重新下载"
                                                    else -> "下载视频"
                                                }
                                            },
                                        enabled = !isDownloading && !awaitingPermission
                                    ) {
                                        if (isDownloading) {
                                            CircularProgressIndicator(
                                                modifier = Modifier.size(20.dp),
                                                color = Color.White,
                                                strokeWidth = 2.dp
                                            )
                                        } else {
                                            Icon(
                                                imageVector = if (isSaved) Icons.Filled.Check else Icons.Filled.Download,
                                                contentDescription = null,
                                                modifier = Modifier.size(15.dp),
                                                tint = Color.White
                                            )
                                        }
                                    }
                                    IconButton(
                                        onClick = onDismiss,
                                        modifier = Modifier
                                            .size(42.dp)
                                            .background(Color.Black.copy(alpha = 0.45f), CircleShape)
                                    ) {
                                        Icon(
                                            imageVector = Icons.Filled.Close,
                                            contentDescription = "关闭",
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AppTopBar("音频播放") {
                        TextButton(onClick = onDismiss) {
                            Text("关闭")
                        }
                    }
                }

                // Video content, error panel, audio controls and loading overlay share this
                // centered Box. Children declared later draw on top, so the overlay covers the
                // PlayerView.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (isVideo) Modifier.background(Color.Black) else Modifier),
                    contentAlignment = Alignment.Center
                ) {
                    // The PlayerView is created only while there is no error, so an error removes
                    // the view and onRelease runs. A later retry that clears the error creates a
                    // new view.
                    if (isVideo && player.errorMessage == null) {
                        // The factory runs once per view and attaches the shared exoPlayer to it.
                        // onRelease detaches the player so the released view no longer holds it.
                        AndroidView(
                            factory = { viewContext ->
                                val playerView = PlayerView(viewContext)
                                playerView.player = player.exoPlayer
                                playerView.setShowNextButton(false)
                                playerView.setShowPreviousButton(false)
                                playerView.setShowFastForwardButton(true)
                                playerView.setShowRewindButton(true)
                                playerView
                            },
                            modifier = Modifier.fillMaxSize(),
                            onRelease = { playerView -> playerView.player = null }
                        )
                    }
                    // Retry is the only way out of the error panel. The panel stays up as long as
                    // errorMessage is non-null.
                    if (isVideo && player.errorMessage != null) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "无法播放" + title,
                                color = if (isVideo) Color.White else MaterialTheme.colorScheme.onSurface
                            )
                            Text(
                                text = player.errorMessage ?: "",
                                modifier = Modifier.padding(16.dp),
                                color = if (isVideo) Color.White else MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Button(
                                onClick = player::retry,
                                modifier = Modifier.testTag("media-retry-action"),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = LocalColors.current.accent,
                                    contentColor = Color.White
                                )
                            ) {
                                Text("重试")
                            }
                        }
                    }
                    if (!isVideo) {
                        AudioAttachmentControls(player = player)
                    }
                    // The overlay shows only while there is no error and the state is IDLE or
                    // BUFFERING, so it disappears once the state becomes READY or ENDED.
                    if (isVideo && player.errorMessage == null &&
                        player.playbackState in listOf(Player.STATE_IDLE, Player.STATE_BUFFERING)
                    ) {
                        Column(
                            modifier = Modifier
                                .background(
                                    if (isVideo) Color.Black.copy(alpha = 0.6f)
                                    else MaterialTheme.colorScheme.surface
                                )
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(color = Color.White)
                            Text(
                                text = if (player.isBuffering) "正在缓冲" else title + "加载中",
                                modifier = Modifier.padding(top = 12.dp),
                                color = if (isVideo) Color.White else MaterialTheme.colorScheme.onSurface
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the audio name, then one of three blocks: an error with retry, a loading spinner, or the
 * playback controls. Position and duration live in local state that a polling loop fills in,
 * because the player does not push these values into composition here.
 */
@Composable
private fun AudioAttachmentControls(
    player: AttachmentPlayer
) {
    val colors = LocalColors.current
    var currentPosition by remember(player) { mutableLongStateOf(0L) }
    var duration by remember(player) { mutableLongStateOf(0L) }
    var isSeeking by remember(player) { mutableStateOf(false) }
    // The loop restarts whenever playbackState changes and is cancelled when the player changes or
    // the controls leave composition. While the user drags the slider, isSeeking stops the loop
    // from overwriting the dragged position, but the duration still refreshes.
    LaunchedEffect(player, player.playbackState) {
        while (true) {
            if (!isSeeking) {
                currentPosition = player.exoPlayer.currentPosition.coerceAtLeast(0L)
            }
            // An unknown duration (C.TIME_UNSET) or a value of zero or less is stored as 0. That
            // keeps the slider disabled and the end label at 0:00 until a real length is known.
            val playerDuration = player.exoPlayer.duration.takeIf { it != C.TIME_UNSET && it > 0L }
            duration = playerDuration ?: 0L
            delay(250L)
        }
    }

    Column(
        modifier = Modifier
            .widthIn(max = 560.dp)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Filled.MusicNote,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = player.attachment.name.ifBlank { "音频附件" },
            modifier = Modifier.testTag("audio-attachment-name"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        if (player.errorMessage != null) {
            Text(
                text = player.errorMessage ?: "",
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center
            )
            Button(
                onClick = player::retry,
                modifier = Modifier.testTag("media-retry-action"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.accent,
                    contentColor = Color.White
                )
            ) {
                Text("重试")
            }
        } else if (player.playbackState !in listOf(Player.STATE_READY, Player.STATE_ENDED) &&
            (player.playbackState != Player.STATE_BUFFERING || !player.isBuffering)
        ) {
            CircularProgressIndicator()
            Text("音频加载中")
        } else {
            Column {
                // The value is capped at duration so it never falls outside the range. The range's
                // upper end is at least 1 so the range is never empty. For example, with duration
                // 0 and position 5000, the slider shows 0 in a 0..1 range and is disabled.
                Slider(
                    value = currentPosition.coerceAtMost(duration).toFloat(),
                    onValueChange = { value ->
                        isSeeking = true
                        currentPosition = value.toLong()
                    },
                    enabled = duration > 0L,
                    valueRange = 0f..duration.coerceAtLeast(1L).toFloat(),
                    onValueChangeFinished = {
                        player.exoPlayer.seekTo(currentPosition)
                        isSeeking = false
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = colors.accent,
                        activeTrackColor = colors.accent,
                        inactiveTrackColor = colors.accent.copy(alpha = 0.18f),
                        inactiveTickColor = colors.accent
                    )
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = formatAudioTime(currentPosition),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = formatAudioTime(duration),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The icon and label follow player.isPlaying, and tapping calls toggle on the same
            // player.
            IconButton(
                onClick = player::toggle,
                modifier = Modifier.size(64.dp)
            ) {
                Icon(
                    imageVector = if (player.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (player.isPlaying) "暂停" else "播放",
                    modifier = Modifier.size(58.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // Buffering during playback adds this indicator under the controls instead of
            // replacing them, so the user can still pause or seek.
            if (player.playbackState == Player.STATE_BUFFERING) {
                CircularProgressIndicator()
                Text(
                    text = "正在缓冲",
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Integer division drops the leftover milliseconds, and minutes are not wrapped into hours. For
 * example, 125400 ms gives 125 s and "2:05", and 3723000 ms gives "62:03". Locale.ROOT keeps the
 * digits in the same form whatever the device locale is.
 */
private fun formatAudioTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
}
