package unnamed

import kotlin.jvm.internal.Ref

/**
 * Does nothing if no transcoder has been stored yet.
 */
private suspend fun cancelTranscoderCoroutine(transcoderRef: Ref.ObjectRef<Transcoder?>): Unit {
    transcoderRef.element?.cancel()
}

/** Stops the run published in [transcoderRef], if any. */
suspend fun cancelTranscoder(transcoderRef: Ref.ObjectRef<Transcoder?>) = cancelTranscoderCoroutine(transcoderRef)
