package com.renvolix.smth

/**
 * The reading screen's display state: the colours of accent, body and secondary text (packed
 * ARGB as Compose's Color.value) and whether posts show where they were sent from.
 */
class TopicScreenState(
    val accentColor: Long,
    val bodyTextColor: Long,
    val secondaryTextColor: Long,
    private val showsPostLocation: Boolean,
) {
    fun isPostLocationShown(): Boolean = showsPostLocation
}
