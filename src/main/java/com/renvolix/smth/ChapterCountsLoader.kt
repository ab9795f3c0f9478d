/*
 * Asks the source for its chapter count and then for hasComments(1), one after the other, and
 * returns both as a pair.
 */
package com.renvolix.smth

import kotlinx.coroutines.CoroutineScope
import unnamed.ChapterSource

class ChapterCountsLoader(private val source: ChapterSource) {
    suspend fun awaitCounts(scope: CoroutineScope): Pair<Int, Boolean> {
        val chapters = source.chapterCount()
        val hasComments = source.hasComments(1)
        return chapters to hasComments
    }
}
