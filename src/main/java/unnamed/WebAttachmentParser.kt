package unnamed

import org.jsoup.Jsoup

/**
 * The attachment images of a WEB article page: each `img` whose address is under
 * /nForum/att/{board}/{id}/ is one image, at its full-size address (the thumbnail's "/middle" or
 * "/small" suffix dropped), once each, in page order.
 */
object WebAttachmentParser {
    fun parse(html: String, board: String, articleId: Long): List<Attachment> {
        val prefix = "/nForum/att/$board/$articleId/"
        return Jsoup.parse(html, "https://www.newsmth.net/").select("img[src]")
            .mapNotNull { img -> img.absUrl("src").takeIf { prefix in it }?.removeSuffix("/middle")?.removeSuffix("/small") }
            .distinct()
            .map { url -> Attachment(url.substringAfterLast('/'), url.substringAfterLast('/'), "image/*", url) }
    }
}
