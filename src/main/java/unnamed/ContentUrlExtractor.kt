/*
 * Gathers image URLs from one topic item by putting two selector chains together: attachments that
 * report themselves as images give their url(), and body elements that are ImageSource instances
 * give theirs. Each private object is a small function value passed to the SequenceUtils helpers
 * as a filter or a mapper.
 */
package unnamed

internal object ContentUrlExtractor : (TopicItem) -> Sequence<String> {
    override fun invoke(item: TopicItem): Sequence<String> {
        val linkUrls = SequenceUtils.map(
            SequenceUtils.filter(CollectionOps.asSequence(item.attachments()), FlagSelector),
            TextSelector,
        )
        // Body elements of any other type are dropped by the type check before mapping.
        val bodyUrls = SequenceUtils.map(
            SequenceUtils.filter(CollectionOps.asSequence(item.bodyElements()), InstanceOfFilter),
            BodyTextSelector,
        )
        // Blank and repeated URLs pass through here; NewPostsFlow filters them afterwards.
        return SequenceUtils.concat(linkUrls, bodyUrls)
    }

    private object FlagSelector : (Attachment) -> Boolean {
        override fun invoke(attachment: Attachment): Boolean = attachment.isImage()
    }

    private object TextSelector : (Attachment) -> String {
        override fun invoke(attachment: Attachment): String = attachment.url()
    }

    private object InstanceOfFilter : (Any) -> Boolean {
        override fun invoke(value: Any): Boolean = value is ImageSource
    }

    private object BodyTextSelector : (ImageSource) -> String {
        override fun invoke(source: ImageSource): String = source.url()
    }
}
