package unnamed

import kotlin.jvm.internal.Ref

private class CleanupTempFileJob(
    private val staged: Ref.ObjectRef<StagedAttachment?>,
    private val uploader: FileUploader,
    private val name: String,
) {
    suspend fun run() {
        // The staged file may be null. Its delete result is ignored, and discard runs either way.
        staged.element?.file()?.delete()
        uploader.discard(name)
    }
}

/** [staged]'s temp file is deleted and its upload [name] discarded through [uploader]. */
internal suspend fun cleanupTempFile(staged: Ref.ObjectRef<StagedAttachment?>, uploader: FileUploader, name: String) =
    CleanupTempFileJob(staged, uploader, name).run()
