@file:Suppress("ClassName")

package unnamed

/** ComposableSingletons of AttachmentImages: b the loading slot, the same spinner TopicPostViews shows. */
class w64 private constructor() {
    fun b(): d2a<vbn, k01.b.c, im4, Int, oyp> = TopicPostViewsSingletons.lambdaImageLoading

    companion object {
        @JvmField val a = w64()
    }
}
