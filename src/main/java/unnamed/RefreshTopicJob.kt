/*
 * Deletes a topic through the loader while a loading flag is raised, then brings local state in
 * line. If the topic matches the list key, its cache record is removed and the view is closed.
 * Otherwise selections are cleared, the deletion is logged, the topic is dropped from the held
 * list and the screen is rebuilt.
 */
package unnamed

import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.util.ArrayList
import java.util.concurrent.CancellationException

internal suspend fun refreshTopic(
    loader: TopicLoader,
    listState: ListState,
    topic: TopicItem,
    boardName: String,
    cache: TopicReadingCache,
    boardKey: String,
    viewModel: AppViewModel,
    mode: Int,
    pageSize: Int,
    extra: Any?,
    loadingState: MutableStateHolder<Boolean>,
    topicState: MutableStateHolder<TopicItem?>,
    firstState: MutableStateHolder<PrimarySelection?>,
    secondState: MutableStateHolder<SecondarySelection?>,
    topicsState: MutableStateHolder<List<TopicItem>>,
    intState: MutableStateHolder<Int>,
    intCounter: IntStateHolder,
    host: TopicScreenHost,
    snapshot: WebImageSessionStore.Snapshot,
    appState: AppState,
    flagA: MutableStateHolder<Boolean>,
    flagB: MutableStateHolder<Boolean>,
    screenState: TopicScreenState,
    flagC: MutableStateHolder<Boolean>,
    intCounterB: IntStateHolder,
    flagD: MutableStateHolder<Boolean>,
    stringA: MutableStateHolder<String>,
    stringB: MutableStateHolder<String>,
    flagE: MutableStateHolder<Boolean>,
    intCounterC: IntStateHolder,
    intCounterD: IntStateHolder,
    flagF: MutableStateHolder<Boolean>,
    flagG: MutableStateHolder<Boolean>,
    intState2: MutableStateHolder<Int>,
    intCounterE: IntStateHolder,
    topicLoaderState: MutableStateHolder<TopicLoader.LoadState?>,
    extraString: String?,
    topicState2: MutableStateHolder<TopicItem?>,
    mapState: MutableStateHolder<Map<String, String>>,
    setState: MutableStateHolder<Set<String>>,
    countMapState: MutableStateHolder<Map<String, Int>>,
    intState3: MutableStateHolder<Int>,
    intState4: MutableStateHolder<Int>,
    flagH: MutableStateHolder<Boolean>,
    errorState: MutableStateHolder<String>,
    errorState2: MutableStateHolder<String?>,
) {
    setLoadingFlag(loadingState, true)
    try {
        // This runs first, so if it throws, no state below changes and only the error message is
        // set.
        loader.deleteTopic(listState, topic, boardName)
        clearTopic(topicState, null)
        // The topic id is compared with one part of the ':'-delimited list key, picked by the
        // arguments shown.
        if (topic.id == StringUtil.delimitedPart(listState.key, ':', null, 2, null)) {
            cache.removeRecord(boardKey, listState.key)
            viewModel.closeTopic(listState)
            viewModel.goBack()
        } else {
            clearFirstState(firstState, null)
            clearSecondState(secondState, null)
            // The deletion is stored with the current time in milliseconds and the removed topic's
            // id.
            cache.recordDeletion(boardKey, listState.key, System.currentTimeMillis(), topic.id)

            // The held list is rebuilt without every item carrying the deleted id, so duplicates
            // sharing that id all go.
            val filtered = ArrayList<TopicItem>()
            for (item in readTopics(topicsState)) {
                if (item.id != topic.id) {
                    filtered.add(item)
                }
            }
            writeTopics(topicsState, filtered)
            clearIntState(intState, null)

            // Mode 2 leaves this counter alone, and any other mode resets it to 1.
            if (mode != 2) {
                setIntCounter(intCounter, 1)
            }

            screenUpdate(
                host, loader, listState, snapshot, appState, flagA, flagB, screenState, flagC,
                intCounterB, flagD, stringA, stringB, flagE, intCounterC, intCounterD,
                flagF, flagG, intState2, intState, intCounterE, cache, boardKey,
                topicLoaderState, viewModel, extraString, topicState2, mapState,
                setState, topicsState, countMapState, intState3, intState4, flagH, intCounter,
                secondState, firstState, errorState, mode,
                pageSize = pageSize, extra = extra?.toString(),
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it propagates instead of being reported as an error.
        throw e
    } catch (e: Exception) {
        // The exception's localized message is used, with a fixed deletion-failure text when there
        // is none.
        setStringState(errorState2, e.localizedMessage ?: "删除失败")
    } finally {
        // The flag is lowered on every exit path, including cancellation.
        setLoadingFlag(loadingState, false)
    }
}
