package unnamed

import org.json.JSONObject

/**
 * The remote configuration: the popup notice to show, feed placements, post signatures, the
 * review prompt, the boards that post through the mobile site, and the latest Android release.
 * [signatures] are the signature lines stripped from previews.
 */
data class RemoteState(
    val notice: RemoteNotice? = null,
    val placements: List<FeedPlacement> = emptyList(),
    val signatures: List<String> = emptyList(),
    val treasureUrl: String? = null,
    val postSignatures: PostSignatures = PostSignatures(null, null),
    val reviewPrompt: ReviewPromptConfig? = null,
    val mWebPostingBoards: List<String>? = null,
    val androidRelease: AndroidRelease? = null,
) {
    constructor(
        notice: RemoteNotice?, placements: List<FeedPlacement>?, signatures: List<String>?, treasureUrl: String?,
        postSignatures: PostSignatures?, reviewPrompt: ReviewPromptConfig?, mWebPostingBoards: List<String>?,
        androidRelease: AndroidRelease?, mask: Int, marker: DefaultMarker?,
    ) : this(
        notice, placements ?: emptyList(), signatures ?: emptyList(), treasureUrl, postSignatures ?: PostSignatures(null, null),
        reviewPrompt, mWebPostingBoards, androidRelease,
    )

    /** The "more apps" page: the treasure page the notices name. */
    val moreAppsUrl: String? get() = treasureUrl
    val latestRelease: AndroidRelease? get() = androidRelease
}

/** The default post signatures of the iOS and Android apps. */
data class PostSignatures(val ios: String?, val android: String?)

/** A scope a feed placement applies to: a feed type ("hot", a channel, a board) and its id. */
data class NoticeScope(val type: String, val id: String?)

/**
 * A promoted item placed in a feed after [insertAfter] topics: a topic ([topicId]) or a custom
 * card with its own title, image and link. Higher [priority] goes first at one position.
 */
data class FeedPlacement(
    val id: String,
    val priority: Int,
    val insertAfter: Int,
    val scopes: List<NoticeScope>,
    val topicId: String?,
    val title: String,
    val subtitle: String?,
    val provider: String,
    val imageUrl: String?,
    val destinationUrl: String?,
)

/** A row of a feed: a topic, or a placement with the topic it promotes when there is one. */
data class FeedItem(val id: String, val topic: FeedTopic?, val placement: FeedPlacement? = null)

/** The app review prompt: offered once the app was launched [minimumLaunchCount] times; its action opens [url]. */
data class ReviewPromptConfig(val minimumLaunchCount: Int, val url: String? = null) {
    companion object {
        private const val DEFAULT_MINIMUM_LAUNCH_COUNT = 5

        /** Null without a section or when the section is disabled; [url] only an https link. */
        fun parse(json: JSONObject?): ReviewPromptConfig? {
            if (json == null || !json.optBoolean("enabled", true)) return null
            return ReviewPromptConfig(maxOf(1, json.optInt("minimumLaunchCount", DEFAULT_MINIMUM_LAUNCH_COUNT)),
                RemoteNoticeService.normalizeUrl(json.optString("url"), true))
        }
    }
}

typealias ReviewPrompt = ReviewPromptConfig

/** Why the review prompt was asked for. */
enum class ReviewPromptKind { LAUNCH, POSTED, BLOCKED }

/** How the review prompt is shown: the kind that asked and whether it goes to the store. */
data class ReviewPresentation(val kind: ReviewPromptKind, val opensStore: Boolean)

/** The popup notice being shown, and whether it is loading. */
data class NoticeState(val notice: RemoteNotice? = null, val isLoading: Boolean = false)

/** The latest Android release and its change notes. */
data class AndroidRelease(val version: String, val notes: List<String>)

/** A version section of the changelog and its items. */
data class ChangelogEntry(val title: String, val items: List<String>) {
    companion object {
        /**
         * Reads a Markdown changelog: each "#" heading starts an entry and each "-" or "*" line
         * below it is an item. Lines before the first heading and other lines are skipped.
         */
        fun parse(text: String): List<ChangelogEntry> {
            val entries = mutableListOf<ChangelogEntry>()
            var title: String? = null
            val items = mutableListOf<String>()
            fun flush() {
                title?.let { entries += ChangelogEntry(it, items.toList()) }
                items.clear()
            }
            text.lineSequence().map(String::trim).forEach { line ->
                when {
                    line.startsWith("#") -> {
                        flush()
                        title = line.trimStart('#').trim()
                    }
                    title != null && (line.startsWith("- ") || line.startsWith("* ")) -> items += line.substring(2).trim()
                }
            }
            flush()
            return entries
        }
    }
}
