/*
 * Builds the browsing-history page. HistoryScreen draws a page header whose first action calls
 * AppViewModel.back() and whose trailing lambda, headerActions, passes a
 * ClearBrowsingHistoryAction to sn2.k. It then passes kmc.i a list lambda that historyListContent
 * fills from AppState. The back action, the clear action and the list lambda are each stored
 * through G and rebuilt only when their V checks return true or T returns the im4.a_4.a()
 * sentinel. After each pass, HistoryScreen hands historyScreenWithFlags to the scope returned by
 * u(), so a later call re-enters with the same view model and state.
 */
package unnamed;

import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryScreenKt {

    @z44
    public static final void HistoryScreen(AppViewModel appViewModel, AppState appState, im4 composer, final int changed) {
        int dirty;
        im4 composerStartRestartGroup = composer.q(1637551144);
        // Each parameter gets its own bits in dirty: appViewModel adds 4 or 2 and appState adds 32
        // or 16. Each check runs only when the caller's changed leaves that slot (mask 6 or 48) at
        // zero.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(appViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.V(appState) ? 32 : 16;
        }
        // Worked case: with changed 0 and both V checks false, dirty is 18, and 18 & 19 equals 18,
        // so z gets false as its first argument. A set bit 1, 4 or 32 makes that argument true.
        if (composerStartRestartGroup.z((dirty & 19) != 18, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(1637551144, dirty, -1, "com.renvolix.smth.ui.HistoryScreen (HistoryScreen.kt:20)");
            }
            boolean zChanged = composerStartRestartGroup.V(appViewModel);
            Object objRememberedValue = composerStartRestartGroup.T();
            // When neither test holds, the BackAction stored earlier is passed again; otherwise a
            // new one bound to appViewModel is made and stored.
            if (zChanged || objRememberedValue == im4.a_4.a()) {
                final class BackAction extends r2a implements j1a {
                    public BackAction(Object receiver) {
                        super(0, receiver, AppViewModel.class, "back", "back()V", 0);
                    }

                    @Override
                    public Object e() {
                        performBack();
                        return oyp.a;
                    }

                    public final void performBack() {
                        ((AppViewModel) Y).back();
                    }
                }
                objRememberedValue = new BackAction(appViewModel);
                composerStartRestartGroup.G(objRememberedValue);
            }
            // The key -921550418 given to w54.e is the same key that headerActions passes to
            // vm4.Q.
            SharedViews.pageHeader("\u6d4f\u89c8\u5386\u53f2", (j1a) objRememberedValue, null, null, false, 0, 0L, null, 0.0f, null, 0, null,
                    (b2a) w54.e(-921550418, true,
                    (b2a<jxj, im4, Integer, oyp>) (rowScope, headerComposer, headerChanged) -> headerActions(appViewModel, appState, rowScope, headerComposer, headerChanged),
                    composerStartRestartGroup, 54), composerStartRestartGroup, 6, 384, 4092);
            qxe modifier = y1o.a(v2m.f(qxe.q, 0.0f, 1, null), "history-list");
            pog contentPadding = mog.j(0.0f, u37.g(14.0f), 0.0f, u37.g(16.0f), 5, null);
            boolean zChanged2 = composerStartRestartGroup.V(appState) | composerStartRestartGroup.V(appViewModel);
            Object objRememberedValue2 = composerStartRestartGroup.T();
            if (zChanged2 || objRememberedValue2 == im4.a_4.a()) {
                // The lambda captures appState and appViewModel and calls getHistoryList only when
                // it runs, not when it is created.
                objRememberedValue2 = (l1a<ouc, oyp>) listScope -> historyListContent(appState, appViewModel, listScope);
                composerStartRestartGroup.G(objRememberedValue2);
            }
            kmc.i(modifier, null, contentPadding, false, null, null, null, false, null, (l1a) objRememberedValue2, composerStartRestartGroup, 390, 506);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerStartRestartGroup.h0();
        }
        // u() may return null, and then no re-entry lambda is registered. The lambda passes the
        // original changed, not dirty, to historyScreenWithFlags.
        nhk scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.u();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.a((updatedComposer, updatedChanged) -> historyScreenWithFlags(appViewModel, appState, changed, updatedComposer, updatedChanged));
        }
    }

    /**
     * Re-enters HistoryScreen with the captured flags after b4j.a is applied to them with bit 1
     * set.
     */
    public static oyp historyScreenWithFlags(AppViewModel appViewModel, AppState appState, int changed, im4 composer, int updatedChanged) {
        HistoryScreen(appViewModel, appState, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    public static oyp headerActions(AppViewModel appViewModel, AppState appState, jxj rowScope, im4 composer, int changed) {
        if (composer.z((changed & 17) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-921550418, changed, -1, "com.renvolix.smth.ui.HistoryScreen.<anonymous> (HistoryScreen.kt:22)");
            }
            boolean zChanged = composer.V(appViewModel);
            Object objRememberedValue = composer.T();
            if (zChanged || objRememberedValue == im4.a_4.a()) {
                objRememberedValue = new ClearBrowsingHistoryAction(appViewModel);
                composer.G(objRememberedValue);
            }
            // The third argument is true only while getHistoryList() is non-empty, and that count
            // includes blocked entries, so it can be true while the list shows only the
            // placeholder.
            sn2.k((j1a) objRememberedValue, null, !appState.getHistoryList().isEmpty(), null, null, null, null, null, null, ComposableSingletons$HistoryScreenKt.INSTANCE.getLambda1(), composer, 805306368, 506);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Adds at most one placeholder plus one item per unblocked topic. For example, [] gives the
     * placeholder and 0 items, [A blocked, B] gives 1 item (B), and [A blocked] gives the
     * placeholder and 0 items.
     */
    public static oyp historyListContent(AppState appState, AppViewModel appViewModel, ouc lazyColumn) {
        List<FeedTopic> list = appState.getHistoryList();
        BlockedContentFilter blockedContentFilter = appState.getBlockedContentFilter();
        // The placeholder is shown when every history entry is blocked (or there are none).
        boolean allBlocked = true;
        if (!list.isEmpty()) {
            Iterator<FeedTopic> it = list.iterator();
            while (it.hasNext()) {
                if (!blockedContentFilter.isBlocked(it.next())) {
                    allBlocked = false;
                    break;
                }
            }
        }
        if (allBlocked) {
            ouc.B(lazyColumn, null, null, ComposableSingletons$HistoryScreenKt.INSTANCE.getLambda2(), 3, null);
        }
        // visibleTopics keeps list order and is the one list handed to both selectors and to
        // HistoryItemsContent, so index i names the same topic in each.
        Iterable<FeedTopic> historyList = appState.getHistoryList();
        BlockedContentFilter visibleFilter = appState.getBlockedContentFilter();
        ArrayList<FeedTopic> visibleTopics = new ArrayList<>();
        for (FeedTopic topic : historyList) {
            if (!visibleFilter.isBlocked(topic)) {
                visibleTopics.add(topic);
            }
        }
        l1a<FeedTopic, Object> keySelector = HistoryScreenKt::topicKey;
        NullKeyFunction contentTypeSelector = NullKeyFunction.INSTANCE;
        // Keys come from topicKey, so two visible topics with equal getId() values get equal keys.
        // The key 802480018 given to w54.c matches the trace key in HistoryItemsContent.
        lazyColumn.g(visibleTopics.size(), new ItemKeyFunction(keySelector, visibleTopics), new ItemContentTypeFunction(contentTypeSelector, visibleTopics),
                (d2a) w54.c(802480018, true, new HistoryItemsContent(visibleTopics, appViewModel)));
        return oyp.a;
    }

    public static Object topicKey(FeedTopic feedTopic) {
        return feedTopic.getId();
    }
}
