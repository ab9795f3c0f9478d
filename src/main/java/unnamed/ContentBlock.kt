package unnamed

/** Something in a post body that shows an image from [url]. */
interface ImageSource {
    fun url(): String
}

/**
 * A parsed part of a post body: text (a paragraph or a quote), a link to an image, or an
 * attachment the body shows inline.
 */
sealed class ContentBlock {
    /** Text of the body. Hidden text, the quoted earlier post, is left out of quote previews. */
    sealed class Text : ContentBlock() {
        abstract val text: String
        abstract val html: String?
        abstract val isHidden: Boolean
    }

    /** A paragraph; [html] is its source when the text was taken unchanged from it. */
    data class TextBlock(override val text: String, override val html: String? = null, val isQuote: Boolean = false) : Text() {
        constructor(text: String, html: String?, isQuote: Boolean, mask: Int, marker: DefaultMarker?) :
            this(text, pick(mask, 2, null, html), pick(mask, 4, false, isQuote))

        override val isHidden: Boolean get() = isQuote

        companion object {
            @JvmStatic
            fun copyWithDefaults(block: TextBlock, text: String?, html: String?, isQuote: Boolean, mask: Int, marker: DefaultMarker?): TextBlock =
                block.copy(pick(mask, 1, block.text, text ?: block.text), pick(mask, 2, block.html, html), pick(mask, 4, block.isQuote, isQuote))
        }
    }

    /** A link to a resource, shown under [title]. */
    sealed class Link : ContentBlock() {
        abstract val url: String
        abstract val title: String
    }

    /** An image of the body; [details] is its caption (alt or link text). */
    data class ImageBlock(override val url: String, val details: String) : Link(), ImageSource {
        override val title: String get() = details
        override fun url(): String = url
    }

    /** An attachment of the post. */
    sealed class Attachment : ContentBlock() {
        abstract val attachment: unnamed.Attachment
    }

    /** An attachment the body links to, shown in place of the link. */
    data class AttachmentBlock(override val attachment: unnamed.Attachment) : Attachment()
}
