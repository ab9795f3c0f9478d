/*
 * Turns a stream of (position, previous items, current items) into lists of at most two image
 * URLs, taken from the posts next to the ones already known. The refs latest and changed live
 * outside this flow and keep their values across emissions, so a repeated position keeps the last
 * direction. Collecting wraps the downstream collector, and each upstream value leads to exactly
 * one downstream emit.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class NewPostsFlow(
    private val upstream: Flow<Triple<PostPosition, List<TopicItem>, List<TopicItem>>>,
    private val latest: Ref.ObjectRef<PostPosition>,
    private val changed: Ref.BooleanRef,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(NewPostsCollector(collector, latest, changed))
    }

    private class NewPostsCollector(
        private val collector: FlowCollector<List<String>>,
        private val latest: Ref.ObjectRef<PostPosition>,
        private val changed: Ref.BooleanRef,
    ) : FlowCollector<Triple<PostPosition, List<TopicItem>, List<TopicItem>>> {
        override suspend fun emit(value: Triple<PostPosition, List<TopicItem>, List<TopicItem>>) {
            val (position, previousItems, currentItems) = value
            // The direction is recomputed only when the position moves: for example (2,5) to (2,7)
            // or (2,5) to (3,1) is forward, and (3,1) to (2,9) is backward. latest must already
            // hold a position before the first value arrives.
            if (position != latest.element) {
                changed.element =
                    position.first() > latest.element.first() ||
                        position.first() == latest.element.first() && position.second() > latest.element.second()
            }
            latest.element = position
            // Posts from the previous list are keyed by pid so they can be found in the current
            // list.
            val previousPids = CollectionOps.toSet(previousItems.map { KeyConversions.keyOf(it.pid()) })
            val anchorIndex =
                if (!changed.element) {
                    // Going backward, the anchor is the earliest known post, and the new items lie
                    // before it.
                    currentItems.indexOfFirst { item ->
                        CollectionOps.contains(previousPids, KeyConversions.keyOf(item.pid()))
                    }
                } else {
                    // Going forward, the anchor is the latest known post, and the new items lie
                    // after it.
                    currentItems.indexOfLast { item ->
                        CollectionOps.contains(previousPids, KeyConversions.keyOf(item.pid()))
                    }
                }
            // Moving forward: up to three items after the last known one; otherwise up to three
            // items before the first known one, nearest first.
            val newItems =
                if (changed.element) {
                    // Going forward with no known post in the current list yields no items at all.
                    if (anchorIndex < 0) {
                        ArrayLists.emptyList()
                    } else {
                        CollectionOps.take(
                            CollectionOps.drop(currentItems, anchorIndex + 1),
                            3,
                        )
                    }
                } else {
                    // For example, anchor index 5 gives items 4, 3 and 2. An anchor of -1 is
                    // raised to 0, so nothing is taken.
                    ListViews.reversed(
                        CollectionOps.takeLast(
                            CollectionOps.take(currentItems, RangeUtils.atLeast(anchorIndex, 0)),
                            3,
                        ),
                    )
                }
            // Blank URLs are removed, repeats are dropped, and at most the first two remain.
            val urls =
                SequenceUtils.toList(
                    SequenceUtils.take(
                        SequenceUtils.distinct(
                            SequenceUtils.filter(
                                SequenceUtils.flatMap(CollectionOps.asSequence(newItems), ContentUrlExtractor),
                                NonBlankFilter,
                            ),
                        ),
                        2,
                    ),
                )
            collector.emit(urls)
        }
    }
}
