/*
 * Builds a screen of four board tabs shown in a pager, a header that switches between a tab row
 * and a search field, and a search-results list in the same box as the pager. BoardsScreen creates
 * the shared holders (favorite keys, search flag and text, pager state, reset-signal holder, a
 * BoardSearchIndex over all sections' boards) and passes them down as parameters. Its effects
 * reload session data when login time or state changes, load popular boards on that tab, and close
 * the search and return to page 0 when appState.boardsResetSignal changes. Functions taking a
 * composer and a changed mask restart through the matching recompose helpers.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.view.View
import unnamed.AndroidCompositionLocals_androidKt
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import java.util.Locale

/**
 * Transition builder handed to sa0.b in addSearchHeader; the combined part passes scaleByFifth to
 * ry7.G, so an Int of 100 given to that function comes back as 20.
 */
fun measureHeaderBounds(scope: wa0): xz4 {
    return scope.b(
        sa0.f(
            ry7.p(ec0.r(0.0F, 0.0F, null, 7, null), 0.0F, 2, null)
                .c(ry7.G(ec0.r(0.0F, 0.0F, null, 7, null), ::scaleByFifth)),
            ry7.r(null, 0.0F, 3, null),
        ),
        null,
    )
}

/**
 * Fills the search-results list. A blank text, including one of only spaces, adds nothing; a
 * non-blank text with no matches adds the searchEmptyItem entry; otherwise a count row from
 * addFoundCountText comes first, then one row per result in the order search returned them.
 */
fun addSearchResults(
    results: List<Board>,
    searchText: mdf<String>,
    colors: x0k,
    focusManager: xf9,
    keyboardController: thm?,
    appViewModel: AppViewModel,
    scope: ouc,
) {
    if (!getSearchText(searchText).isBlank()) {
        if (results.isEmpty()) {
            ouc.B(scope, null, null, ComposableSingletonsBoardsScreen.searchEmptyItem(), 3, null)
        } else {
            ouc.B(
                scope, null, null,
                w54.c(-2147010675, true) { itemScope: spc, composer: im4, changed: Int ->
                    addFoundCountText(results, colors, itemScope, composer, changed)
                },
                3, null,
            )
            // Rows use addBoardItems' default horizontal padding of 16; picking one clears focus
            // and hides the keyboard before navigating, and leaves the search open.
            addBoardItems(scope, results, { board: Board ->
                openBoardFromSearch(focusManager, keyboardController, appViewModel, board)
            })
        }
    }
}

/**
 * Decoration lambda handed to rm1.E by BoardSearchField. It emits one box node, adds the
 * placeholder text only when query is empty, and then calls innerTextField inside the same box, so
 * the editable text is present whether or not the placeholder is.
 */
fun addSearchPlaceholder(
    query: String,
    textStyle: kko,
    textColor: Long,
    innerTextField: (im4, Int) -> Unit,
    composer: im4,
    changed: Int,
) {
    var flags = changed
    // Bits 1–2 (mask 6) carry innerTextField's change state; when the caller left them at 0,
    // composer.V is asked and 4 (changed) or 2 (same) is written in.
    if ((flags and 6) == 0) {
        flags = flags or (if (composer.V(innerTextField)) 4 else 2)
    }
    // Worked case: flags 18 (bit 4 plus innerTextField reported same as 2) masks with 0x13 to 18,
    // so composer.z is given false; flags 20 masks to 16, so it is given true.
    if (composer.z((flags and 0x13) != 18, flags and 1)) {
        if (vm4.H()) {
            vm4.Q(
                64293975, flags, -1,
                "com.renvolix.smth.ui.BoardSearchField.<anonymous>.<anonymous> (BoardsScreen.kt:205)",
            )
        }
        val alignment = rt.a.o()
        val modifier = qxe.q
        val measurePolicy = jc2.j(alignment, false)
        val compositeKeyHash = vk4.l(composer, 0).hashCode()
        val localMap = composer.D()
        val materializedModifier = hm4.n(composer, modifier)
        val nodeFactory = dm4.h
        val constructor = nodeFactory.b()
        if (composer.t() == null) {
            vk4.r()
        }
        composer.a0()
        // Node setup used by every box and row in this file: a0 opens the node, composer.n()
        // chooses W(constructor) or E(), the f1q calls write the measure policy, local map, key
        // hash, the nodeFactory.a() hook and the modifier through nodeFactory's setters, and the
        // matching J closes the node after its children.
        if (composer.n()) {
            composer.W(constructor)
        } else {
            composer.E()
        }
        val updater = f1q.d(composer)
        f1q.m(updater, measurePolicy, nodeFactory.f())
        f1q.m(updater, localMap, nodeFactory.h())
        f1q.j(updater, compositeKeyHash, nodeFactory.c())
        f1q.k(updater, nodeFactory.a())
        f1q.m(updater, materializedModifier, nodeFactory.g())
        // Checks length 0, not blank, so a query of spaces hides the placeholder. Each branch
        // opens w0 with its own key and the single o0 below closes whichever one ran, keeping the
        // group structure alike on both paths.
        if (query.length == 0) {
            composer.w0(366408393)
            val placeholderStyle = kko.m(
                textStyle, yw3.w(textColor, 0.65F, 0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null,
                0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                null,
            )
            ggo.r(
                "\u641c\u7d22\u7248\u9762\u540d\u79f0\u6216\u82f1\u6587 ID", null, 0L, null, 0L, null, null, null,
                0L, null, null, 0L, tho.b.c(), false, 1, 0, null, placeholderStyle, composer, 6, 24960, 110590,
            )
        } else {
            composer.w0(354686053)
        }
        composer.o0()
        // innerTextField receives only flags and 0xe, its own change bits, so bits from other
        // slots are not passed on.
        innerTextField(composer, flags and 0xe)
        composer.J()
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

fun setCloseSearchDescription(semantics: t2l) {
    q2l.z1(semantics, "\u5173\u95ed\u7248\u9762\u641c\u7d22")
}

/**
 * Fills the list of one tab page. Only addTabSection calls it, and addTabPage never builds that
 * section for DIRECTORY, so the DIRECTORY branch is not reached from the shown callers.
 */
fun addTabPageContent(
    tab: BoardTab,
    appViewModel: AppViewModel,
    listState: cvc,
    onBoardClick: (Board) -> Unit,
    appState: AppState,
    retryCount: ubf,
    favoriteBoards: mdf<Set<String>>,
    searchActive: mdf<Boolean>,
    scope: ouc,
) {
    when (tab) {
        BoardTab.FAVORITES -> {
            // Reading the counter makes the list restart when a retry is requested.
            getPagerIndex(retryCount)
            // Favorite toggles go through toggleFavoriteBoard, which ignores them while search is
            // active; the last callback raises retryCount by one, e.g. 0 to 1, changing the value
            // read just above.
            favoriteBoardItems(
                scope, appViewModel, appState, listState, getFavoriteBoards(favoriteBoards),
                { key: String -> toggleFavoriteBoard(searchActive, favoriteBoards, key) },
                onBoardClick,
                { incrementRetryCount(retryCount) },
            )
        }
        BoardTab.RECENT -> {
            val recentBoards = appViewModel.recentBoards(appState)
            if (recentBoards.isEmpty()) {
                ouc.B(scope, null, null, ComposableSingletonsBoardsScreen.recentEmptyItem(), 3, null)
            } else {
                addBoardItems(scope, recentBoards, onBoardClick)
            }
        }
        BoardTab.POPULAR -> {
            val popularBoards = appViewModel.popularBoards(appState)
            // Checks run in this order. Loading with nothing loaded yet adds popularLoadingItem.
            // An error counts only while isLoaded is false, so a failed refresh after a good load
            // keeps listing popularBoards. popularEmptyItem needs isLoaded. Example: isLoading
            // true and isLoaded true matches none of the three checks and lists the boards, the
            // state addTabPage reports as refreshing. Not loading, not loaded and no error falls
            // through to addBoardItems, which adds nothing for an empty list.
            if (appState.popularBoardsState.isLoading && !appState.popularBoardsState.isLoaded) {
                ouc.B(scope, null, null, ComposableSingletonsBoardsScreen.popularLoadingItem(), 3, null)
            } else if (!appState.popularBoardsState.isLoaded && appState.popularBoardsState.error != null) {
                ouc.B(
                    scope, null, null,
                    w54.c(-1901501440, true) { itemScope: spc, composer: im4, changed: Int ->
                        addPopularErrorMessage(appState, appViewModel, itemScope, composer, changed)
                    },
                    3, null,
                )
            } else if (popularBoards.isEmpty() && appState.popularBoardsState.isLoaded) {
                ouc.B(scope, null, null, ComposableSingletonsBoardsScreen.popularEmptyItem(), 3, null)
            } else {
                addBoardItems(scope, popularBoards, onBoardClick)
            }
        }
        // No entries: this tab's page shows BoardDirectory from addTabPage instead of this list.
        BoardTab.DIRECTORY -> {
        }
    }
}

/**
 * Writes each edit straight into searchText, the value BoardsScreen passes to searchIndex.search
 * and the field shows as query.
 */
fun onSearchQueryChange(searchText: mdf<String>, value: String) {
    setSearchText(searchText, value)
}

/**
 * Integer division truncating toward zero: 99 gives 19, any value from 0 to 4 gives 0, and -7
 * gives -1.
 */
fun scaleByFifth(height: Int): Int {
    return height / 5
}

/**
 * Error entry for the popular tab. The text is a fixed prefix followed by the error's string form;
 * the retry lambda is rebuilt only when appViewModel changed or the slot is empty, and calls
 * refreshPopularBoards(true) through loadPopularBoards.
 */
fun addPopularErrorMessage(appState: AppState, appViewModel: AppViewModel, itemScope: spc, composer: im4, changed: Int) {
    if (composer.z((changed and 0x11) != 16, changed and 1)) {
        if (vm4.H()) {
            vm4.Q(
                -1901501440, changed, -1,
                "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardsScreen.kt:160)",
            )
        }
        val message = "\u4eba\u6c14\u7248\u9762\u52a0\u8f7d\u5931\u8d25\uff1a" + appState.popularBoardsState.error
        val changedViewModel = composer.V(appViewModel)
        var onRetry = composer.T()
        if (changedViewModel || onRetry === im4.a.a()) {
            onRetry = { loadPopularBoards(appViewModel) }
            composer.G(onRetry)
        }
        // defaults 2 marks loading as omitted, so BoardPageMessage replaces the false given here
        // with its own false; bit 4 of defaults is clear, so onRetry is kept.
        BoardPageMessage(message, false, onRetry as () -> Unit, composer, 0, 2)
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

fun incrementRetryCount(retryCount: ubf) {
    setPagerIndex(retryCount, getPagerIndex(retryCount) + 1)
}

/**
 * Restart entry set at the end of BoardsScreen: it calls BoardsScreen again with the captured
 * arguments and the original changed value with bit 0 set, passed through b4j.a, e.g. 18 becomes
 * 19 before that call.
 */
fun recomposeBoardsScreen(appViewModel: AppViewModel, appState: AppState, changed: Int, composer: im4, force: Int) {
    BoardsScreen(appViewModel, appState, composer, b4j.a(changed or 1))
}

/**
 * Opens a board picked from the search list. Unlike selectBoardResult it has no searchActive
 * check, since the search list is where it is called from, and it also hides the keyboard when a
 * controller exists; the search stays open.
 */
fun openBoardFromSearch(focusManager: xf9, keyboardController: thm?, appViewModel: AppViewModel, board: Board) {
    xf9.r(focusManager, false, 1, null)
    keyboardController?.a()
    appViewModel.navigate(HomeEvent.OpenBoard(board))
}

/**
 * Card with an optional progress indicator, a message and an optional retry button. defaults lists
 * omitted parameters: bit 2 makes loading false and bit 4 makes onRetry null, and those slots get
 * 0x30 or 0x180 in flags instead of being compared by the composer.
 */
@z44
fun BoardPageMessage(
    message: String,
    loading: Boolean,
    onRetry: (() -> Unit)?,
    composer: im4,
    changed: Int,
    defaults: Int,
) {
    var flags = changed
    var showLoading = loading
    // q opens this function's group under its own key; the composer it returns is used for all
    // later calls, and its u() is read after the body on both the run and the skip path.
    val restartComposer = composer.q(1896768139)
    if ((changed and 6) == 0) {
        flags = (if (restartComposer.v0(message)) 4 else 2) or changed
    }
    val loadingDefault = defaults and 2
    if (loadingDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.c(showLoading)) 32 else 16)
    }
    val retryDefault = defaults and 4
    var retry = onRetry
    if (retryDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x180) == 0) {
        flags = flags or (if (restartComposer.V(onRetry)) 256 else 128)
    }
    // Three slots reporting same give 2 + 16 + 128 = 146, which with bit 0 clear gives composer.z
    // false. If message reports changed (4), flags is 148, masks to 144 and composer.z gets true.
    if (restartComposer.z((flags and 0x93) != 146, flags and 1)) {
        if (loadingDefault != 0) {
            showLoading = false
        }
        if (retryDefault != 0) {
            retry = null
        }
        if (vm4.H()) {
            vm4.Q(1896768139, flags, -1, "com.renvolix.smth.ui.BoardPageMessage (BoardsScreen.kt:219)")
        }
        val colors: x0k = restartComposer.x(smo.m())
        // Copied into vals so the content lambda captures fixed values; showLoading and retry are
        // vars, and a lambda capturing a var would share a mutable reference to it.
        val contentRetry = retry
        val contentLoading = showLoading
        ContentCard(
            null, null, null, 0.0F, false, 0.0F, 0.0F,
            w54.e(114437069, true, { columnScope: lz3, innerComposer: im4, innerChanged: Int ->
                addBoardPageMessageContent(
                    contentRetry, contentLoading, colors, message, columnScope, innerComposer, innerChanged,
                )
            }, restartComposer, 54),
            restartComposer, 12582912, 127,
        )
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        restartComposer.h0()
    }
    // The restart lambda gets the already defaulted loading and retry but the original changed and
    // defaults, so a restart applies the same defaults again and ends with the same values.
    val restartScope = restartComposer.u()
    if (restartScope != null) {
        val scopeLoading = showLoading
        val scopeRetry = retry
        restartScope.a { innerComposer: im4, force: Int ->
            recomposeBoardPageMessage(message, scopeLoading, scopeRetry, changed, defaults, innerComposer, force)
        }
    }
}

/**
 * Search input row with an icon and a text field. One focus requester is kept for this call site,
 * an effect given the key Unit requests focus and shows the keyboard, and the field's action hides
 * the keyboard. Edits go only to onQueryChange, and the text shown is the query argument.
 */
@z44
fun BoardSearchField(query: String, onQueryChange: (String) -> Unit, composer: im4, changed: Int) {
    val restartComposer = composer.q(1601130742)
    // Each parameter's bits are read from the incoming changed: query uses mask 6, onQueryChange
    // mask 0x30, and the composer is asked only for slots the caller left at 0.
    val queryFlags = if ((changed and 6) == 0) {
        changed or (if (restartComposer.v0(query)) 4 else 2)
    } else {
        changed
    }
    val flags = if ((changed and 0x30) == 0) {
        queryFlags or (if (restartComposer.V(onQueryChange)) 32 else 16)
    } else {
        queryFlags
    }
    if (restartComposer.z((flags and 0x13) != 18, flags and 1)) {
        if (vm4.H()) {
            vm4.Q(1601130742, flags, -1, "com.renvolix.smth.ui.BoardSearchField (BoardsScreen.kt:189)")
        }
        val textColor = c1k.h(false, restartComposer, 0, 1)
        val fontSize = blo.m(15)
        val lineHeight = blo.m(20)
        val fontFamily = p5e.a.e(restartComposer, p5e.b).e().v()
        val platformStyle = aqh(false)
        val textStyle = kko(
            textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
            lineHeight, null, platformStyle, null, 0, 0, null, 16121820, null,
        )
        // Created only while the slot holds the empty marker from im4.a.a(), so the same pg9 is
        // tied to the input through tg9.a and used by the focus effect on every later pass.
        var rememberedRequester = restartComposer.T()
        val composerCompanion = im4.a
        if (rememberedRequester === composerCompanion.a()) {
            rememberedRequester = pg9()
            restartComposer.G(rememberedRequester)
        }
        val focusRequester = rememberedRequester as pg9
        val keyboardController: thm? = restartComposer.x(jo4.y())
        val changedKeyboard = restartComposer.v0(keyboardController)
        var focusEffect = restartComposer.T()
        if (changedKeyboard || focusEffect === composerCompanion.a()) {
            // Focus the field and show the keyboard as soon as the search header appears.
            val effect: suspend x85.() -> Unit = {
                pg9.k(focusRequester, 0, 1, null)
                keyboardController?.b()
            }
            focusEffect = effect
            restartComposer.G(focusEffect)
        }
        fn7.h(Unit, focusEffect as suspend x85.() -> Unit, restartComposer, 6)
        val modifierCompanion = qxe.q
        val rowModifier = mog.r(
            of1.c(
                v2m.i(
                    mog.t(v2m.h(modifierCompanion, 0.0F, 1, null), u37.g(12.0F), 0.0F, 0.0F, 0.0F, 14, null),
                    u37.g(28.0F),
                ),
                yw3.w(textColor, 0.12F, 0.0F, 0.0F, 0.0F, 14, null),
                mwj.h(u37.g(8.0F)),
            ),
            u37.g(8.0F), 0.0F, 2, null,
        )
        val verticalAlignment = rt.a.q()
        val measurePolicy = gxj.e(zo0.a.E(u37.g(6.0F)), verticalAlignment, restartComposer, 54)
        val compositeKeyHash = vk4.l(restartComposer, 0).hashCode()
        val localMap = restartComposer.D()
        val materializedModifier = hm4.n(restartComposer, rowModifier)
        val nodeFactory = dm4.h
        val constructor = nodeFactory.b()
        if (restartComposer.t() == null) {
            vk4.r()
        }
        restartComposer.a0()
        if (restartComposer.n()) {
            restartComposer.W(constructor)
        } else {
            restartComposer.E()
        }
        val updater = f1q.d(restartComposer)
        f1q.m(updater, measurePolicy, nodeFactory.f())
        f1q.m(updater, localMap, nodeFactory.h())
        f1q.j(updater, compositeKeyHash, nodeFactory.c())
        f1q.k(updater, nodeFactory.a())
        f1q.m(updater, materializedModifier, nodeFactory.g())
        val rowScope = kxj.a
        val searchIcon = nqk.a(fab.c.a)
        val iconModifier = v2m.w(modifierCompanion, u37.g(16.0F))
        dab.k(searchIcon, null, iconModifier, textColor, restartComposer, 432, 0)
        // The input is tagged 'boards-search-input' through y1o.a and linked to focusRequester
        // through tg9.a.
        val inputModifier = y1o.a(
            tg9.a(jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null), focusRequester),
            "boards-search-input",
        )
        val cursorBrush = iim(textColor, null)
        val keyboardOptions = mbc(0, null, 0, lgb.b.m(), null, null, null, 119, null)
        val changedKeyboardAction = restartComposer.v0(keyboardController)
        var onSearch = restartComposer.T()
        // Keyboard action lambda, rebuilt when keyboardController changes; it goes to s7c and
        // calls onSearchFocusChange, which hides the keyboard and leaves search state alone.
        if (changedKeyboardAction || onSearch === composerCompanion.a()) {
            onSearch = { actionScope: r7c -> onSearchFocusChange(keyboardController, actionScope) }
            restartComposer.G(onSearch)
        }
        val onSearchAction = onSearch as (r7c) -> Unit
        // The last flag words forward this function's bits for query (flags and 0xe) and
        // onQueryChange (flags and 0x70), so rm1.E sees the same change state for them; the
        // placeholder is drawn by addSearchPlaceholder.
        rm1.E(
            query, onQueryChange, inputModifier, false, false, textStyle, keyboardOptions,
            s7c(null, null, null, null, onSearchAction, null, 47, null), true,
            0, 0, null, null, null, cursorBrush,
            w54.e(64293975, true, { innerTextField: (im4, Int) -> Unit, innerComposer: im4, innerChanged: Int ->
                addSearchPlaceholder(query, textStyle, textColor, innerTextField, innerComposer, innerChanged)
            }, restartComposer, 54),
            restartComposer, (flags and 0xe) or 0x6180000 or (flags and 0x70), 196608, 15896,
        )
        restartComposer.J()
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        restartComposer.h0()
    }
    // Registered after the body on both paths; restarting calls recomposeBoardSearchField with the
    // same query and callback.
    val restartScope = restartComposer.u()
    if (restartScope != null) {
        restartScope.a { innerComposer: im4, force: Int ->
            recomposeBoardSearchField(query, onQueryChange, changed, innerComposer, force)
        }
    }
}

/**
 * appViewModel uses change bits 1–2 and appState bits 4–5; each is compared with composer.V only
 * if the caller left its bits at 0.
 */
@z44
fun BoardsScreen(appViewModel: AppViewModel, appState: AppState, composer: im4, changed: Int) {
    var flags = changed
    val restartComposer = composer.q(-1236573278)
    if ((changed and 6) == 0) {
        flags = (if (restartComposer.V(appViewModel)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (restartComposer.V(appState)) 32 else 16)
    }
    // Worked case: both reported same gives 2 + 16 = 18, which masks with 0x13 to 18, so
    // composer.z gets false; a changed appState gives 2 + 32 = 34, which masks to 2, so it gets
    // true.
    if (restartComposer.z((flags and 0x13) != 18, flags and 1)) {
        if (vm4.H()) {
            vm4.Q(-1236573278, flags, -1, "com.renvolix.smth.ui.BoardsScreen (BoardsScreen.kt:58)")
        }
        // Lowercased with Locale.ROOT so the key does not vary with the device locale. A null user
        // gives a null key; any change of the key, to or from null included, replaces favorites
        // with a new holder starting from an empty set, dropping keys toggled for the previous
        // user.
        val userKey = appState.session.user?.id?.lowercase(Locale.ROOT)
        val changedUser = restartComposer.v0(userKey)
        var rememberedFavorites = restartComposer.T()
        if (changedUser || rememberedFavorites === im4.a.a()) {
            rememberedFavorites = vem.l(emptySet<String>(), null, 2, null)
            restartComposer.G(rememberedFavorites)
        }
        val favoriteBoards = rememberedFavorites as mdf<Set<String>>
        // Stored once so erg.p always gets the same provider; getTabCount returns
        // BoardTab.entries.size, four here, matching the indexes addTabPage and tabTestTag look
        // up.
        var tabCountProvider = restartComposer.T()
        val composerCompanion = im4.a
        if (tabCountProvider === composerCompanion.a()) {
            tabCountProvider = ::getTabCount
            restartComposer.G(tabCountProvider)
        }
        val pagerState = erg.p(0, 0.0F, tabCountProvider as () -> Int, restartComposer, 384, 3)
        var rememberedScope = restartComposer.T()
        if (rememberedScope === composerCompanion.a()) {
            // Created only when the slot is empty, so tab clicks in addPagerContent launch
            // PagerScrollJob on one scope across passes.
            rememberedScope = fn7.n(uv7.X, restartComposer)
            restartComposer.G(rememberedScope)
        }
        val coroutineScope = rememberedScope as x85
        var searchActiveFactory = restartComposer.T()
        if (searchActiveFactory === composerCompanion.a()) {
            searchActiveFactory = ::rememberSearchActive
            restartComposer.G(searchActiveFactory)
        }
        // Both search holders come from p9j.k with an empty key array and stored factory
        // references, so their first values are false and the empty string from
        // rememberSearchActive and rememberSearchText.
        val searchActive = p9j.k(
            arrayOf<Any>(), searchActiveFactory as () -> mdf<Boolean>, restartComposer, 48,
        ) as mdf<Boolean>
        var searchTextFactory = restartComposer.T()
        if (searchTextFactory === composerCompanion.a()) {
            searchTextFactory = ::rememberSearchText
            restartComposer.G(searchTextFactory)
        }
        val searchText = p9j.k(
            arrayOf<Any>(), searchTextFactory as () -> mdf<String>, restartComposer, 48,
        ) as mdf<String>
        val changedState = restartComposer.V(appState)
        var pageIndexFactory = restartComposer.T()
        // The holder starts from the boardsResetSignal in appState when first created; the reset
        // effect later compares each new signal against it.
        if (changedState || pageIndexFactory === composerCompanion.a()) {
            pageIndexFactory = { createPageIndex(appState) }
            restartComposer.G(pageIndexFactory)
        }
        val lastResetSignal = p9j.k(arrayOf<Any>(), pageIndexFactory as () -> ubf, restartComposer, 0) as ubf
        // Rebuilt only when boardSections differs; boards are flattened in section order, and a
        // board listed in two sections appears twice in the list given to BoardSearchIndex.
        val changedSections = restartComposer.v0(appState.boardSections)
        var rememberedIndex = restartComposer.T()
        if (changedSections || rememberedIndex === composerCompanion.a()) {
            val boards = ArrayList<Board>()
            for (section in appState.boardSections) {
                boards.addAll(section.boards)
            }
            val index = BoardSearchIndex(boards)
            restartComposer.G(index)
            rememberedIndex = index
        }
        val searchIndex = rememberedIndex as BoardSearchIndex
        val colors: x0k = restartComposer.x(smo.m())
        val focusManager: xf9 = restartComposer.x(jo4.n())
        val keyboardController: thm? = restartComposer.x(jo4.y())
        val view: View = restartComposer.x(AndroidCompositionLocals_androidKt.j())
        val searching = isSearchActive(searchActive)
        val changedBack = restartComposer.V(focusManager) or restartComposer.v0(keyboardController) or
            restartComposer.v0(searchActive) or restartComposer.v0(searchText)
        var onBack = restartComposer.T()
        if (changedBack || onBack === im4.a.a()) {
            onBack = { closeSearchAction(focusManager, keyboardController, searchActive, searchText) }
            restartComposer.G(onBack)
        }
        hf1.a(searching, onBack as () -> Unit, restartComposer, 0, 0)
        val resetSignal = appState.boardsResetSignal
        // The block compares with lastResetSignal instead of trusting the key alone, so a run
        // whose signal matches the stored one does nothing. Example: stored 3 and signal 4 stores
        // 4, closes the search and calls pagerState.D0(0); a later run with 4 changes nothing. The
        // value is stored before closeSearch runs.
        val changedReset = restartComposer.v0(lastResetSignal) or restartComposer.V(appState) or
            restartComposer.V(focusManager) or restartComposer.v0(keyboardController) or
            restartComposer.v0(searchActive) or restartComposer.v0(searchText) or restartComposer.v0(pagerState)
        var resetEffect = restartComposer.T()
        if (changedReset || resetEffect === im4.a.a()) {
            // A new reset signal closes the search and jumps back to the first tab.
            val effect: suspend x85.() -> Unit = {
                if (getPageIndex(lastResetSignal) != appState.boardsResetSignal) {
                    setPageIndex(lastResetSignal, appState.boardsResetSignal)
                    closeSearch(focusManager, keyboardController, searchActive, searchText)
                    pagerState.D0(0)
                }
            }
            resetEffect = effect
            restartComposer.G(resetEffect)
        }
        fn7.h(resetSignal, resetEffect as suspend x85.() -> Unit, restartComposer, 0)
        // The keys given to fn7.i are the session's loginTime and isLoggedIn; the block calls
        // loadFavorites, loadBoardDirectory and loadRecentBoards in that order with no arguments,
        // unlike loadTabContent, which calls loadFavorites(true).
        val loginTime = appState.session.loginTime
        val loggedIn = appState.session.isLoggedIn
        val changedViewModel = restartComposer.V(appViewModel)
        var sessionEffect = restartComposer.T()
        if (changedViewModel || sessionEffect === im4.a.a()) {
            val effect: suspend x85.() -> Unit = {
                appViewModel.loadFavorites()
                appViewModel.loadBoardDirectory()
                appViewModel.loadRecentBoards()
            }
            sessionEffect = effect
            restartComposer.G(sessionEffect)
        }
        fn7.i(loginTime, loggedIn, sessionEffect as suspend x85.() -> Unit, restartComposer, 0)
        val currentPage = pagerState.p0()
        val pageLoginTime = appState.session.loginTime
        val pageLoggedIn = appState.session.isLoggedIn
        // The block reads pagerState.p0() again instead of the captured currentPage, so the check
        // uses the page current when it runs, and only the POPULAR page calls
        // ensurePopularBoardsLoaded. Keys are that page and the two session values, so a login
        // change while on POPULAR asks again.
        val changedPager = restartComposer.v0(pagerState) or restartComposer.V(appViewModel)
        var popularEffect = restartComposer.T()
        if (changedPager || popularEffect === im4.a.a()) {
            val effect: suspend x85.() -> Unit = {
                if (pagerState.p0() == BoardTab.POPULAR.ordinal) {
                    appViewModel.ensurePopularBoardsLoaded()
                }
            }
            popularEffect = effect
            restartComposer.G(popularEffect)
        }
        fn7.j(currentPage, pageLoginTime, pageLoggedIn, popularEffect as suspend x85.() -> Unit, restartComposer, 0)
        val modifierCompanion = qxe.q
        val headerModifier = y1o.a(modifierCompanion, "boards-header")
        c1k.d(
            headerModifier, false,
            w54.e(631212368, true, { rowScope: jxj, innerComposer: im4, innerChanged: Int ->
                addSearchHeader(
                    view, searchActive, focusManager, keyboardController, searchText, pagerState, coroutineScope,
                    rowScope, innerComposer, innerChanged,
                )
            }, restartComposer, 54),
            restartComposer, 390, 2,
        )
        val boxModifier = v2m.f(modifierCompanion, 0.0F, 1, null)
        val measurePolicy = jc2.j(rt.a.C(), false)
        val compositeKeyHash = vk4.l(restartComposer, 0).hashCode()
        val localMap = restartComposer.D()
        val materializedModifier = hm4.n(restartComposer, boxModifier)
        val nodeFactory = dm4.h
        val constructor = nodeFactory.b()
        if (restartComposer.t() == null) {
            vk4.r()
        }
        restartComposer.a0()
        if (restartComposer.n()) {
            restartComposer.W(constructor)
        } else {
            restartComposer.E()
        }
        val updater = f1q.d(restartComposer)
        f1q.m(updater, measurePolicy, nodeFactory.f())
        f1q.m(updater, localMap, nodeFactory.h())
        f1q.j(updater, compositeKeyHash, nodeFactory.c())
        f1q.k(updater, nodeFactory.a())
        f1q.m(updater, materializedModifier, nodeFactory.g())
        // While searching the pager gets 0F through yu.a, the semantics block from noopClickAction
        // and, below, userScrollEnabled false; it is still built, and the search list is added
        // after it in the same box.
        val pagerAlphaModifier = yu.a(
            v2m.f(modifierCompanion, 0.0F, 1, null),
            if (isSearchActive(searchActive)) 0.0F else 1.0F,
        )
        val pagerSemanticsModifier: qxe
        if (isSearchActive(searchActive)) {
            restartComposer.w0(-898481389)
            var semanticsBlock = restartComposer.T()
            if (semanticsBlock === im4.a.a()) {
                semanticsBlock = ::noopClickAction
                restartComposer.G(semanticsBlock)
            }
            pagerSemanticsModifier = e2l.c(modifierCompanion, semanticsBlock as (t2l) -> Unit)
            restartComposer.o0()
        } else {
            restartComposer.w0(-898480476)
            restartComposer.o0()
            pagerSemanticsModifier = modifierCompanion
        }
        val pagerModifier = y1o.a(pagerAlphaModifier.p1(pagerSemanticsModifier), "boards-pager")
        val pagerDefaults = kpg.a
        val snapAnimationSpec: qpp<Float> = n1k.k()
        val flingFlags = kpg.c shl 15
        val flingBehavior = pagerDefaults.b(pagerState, null, null, snapAnimationSpec, 0.0F, restartComposer, flingFlags, 22)
        val userScrollEnabled = !isSearchActive(searchActive)
        // Pages are keyed by their index through boxIndex, so page 2 always has key 2.
        var pageKeyProvider = restartComposer.T()
        val pagerComposerCompanion = im4.a
        if (pageKeyProvider === pagerComposerCompanion.a()) {
            pageKeyProvider = ::boxIndex
            restartComposer.G(pageKeyProvider)
        }
        vpg.j(
            pagerState, pagerModifier, null, null, 3, 0.0F, null, flingBehavior, userScrollEnabled, false,
            pageKeyProvider as (Int) -> Any, null, null, null,
            w54.e(-819957509, true, { pagerScope: lqg, page: Int, innerComposer: im4, innerChanged: Int ->
                addTabPage(
                    appState, searchActive, focusManager, appViewModel, pagerState, favoriteBoards,
                    pagerScope, page, innerComposer, innerChanged,
                )
            }, restartComposer, 54),
            restartComposer, 24576, 24582, 14956,
        )
        // Search runs again on every pass while active, over the whole current text; a blank text
        // still calls search, but addSearchResults then adds nothing.
        if (isSearchActive(searchActive)) {
            restartComposer.w0(-2079548298)
            val results: List<Board> = searchIndex.search(getSearchText(searchText))
            val resultsModifier = y1o.a(v2m.f(modifierCompanion, 0.0F, 1, null), "boards-search-results")
            val contentPadding = mog.j(0.0F, u37.g(8.0F), 0.0F, u37.g(16.0F), 5, null)
            val changedResults = restartComposer.v0(searchText) or restartComposer.V(results) or
                restartComposer.v0(colors) or restartComposer.V(focusManager) or
                restartComposer.v0(keyboardController) or restartComposer.V(appViewModel)
            var listContent = restartComposer.T()
            if (changedResults || listContent === pagerComposerCompanion.a()) {
                val content: (ouc) -> Unit = { scope: ouc ->
                    addSearchResults(results, searchText, colors, focusManager, keyboardController, appViewModel, scope)
                }
                restartComposer.G(content)
                listContent = content
            }
            kmc.i(
                resultsModifier, null, contentPadding, false, null, null, null, false, null,
                listContent as (ouc) -> Unit, restartComposer, 390, 506,
            )
        } else {
            restartComposer.w0(-2089130522)
        }
        // This o0 closes whichever w0 group the branch above opened, and J then closes the box
        // node started before the pager.
        restartComposer.o0()
        restartComposer.J()
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        restartComposer.h0()
    }
    val restartScope = restartComposer.u()
    if (restartScope != null) {
        restartScope.a { innerComposer: im4, force: Int ->
            recomposeBoardsScreen(appViewModel, appState, changed, innerComposer, force)
        }
    }
}

/**
 * Order: focus is cleared and the keyboard hidden, then search is turned off and the text emptied,
 * so the next time search opens the query starts blank.
 */
fun closeSearch(focusManager: xf9, keyboardController: thm?, searchActive: mdf<Boolean>, searchText: mdf<String>) {
    xf9.r(focusManager, false, 1, null)
    keyboardController?.a()
    setSearchActive(searchActive, false)
    setSearchText(searchText, "")
}

fun getFavoriteBoards(state: mdf<Set<String>>): Set<String> {
    return state.value
}

fun getSearchText(state: mdf<String>): String {
    return state.value
}

fun setSearchText(state: mdf<String>, value: String) {
    state.value = value
}

/**
 * Reads the last reset signal stored in the holder made by createPageIndex.
 */
fun getPageIndex(state: ubf): Int {
    return state.e()
}

fun setPageIndex(state: ubf, value: Int) {
    state.j(value)
}

fun setFavoriteBoards(state: mdf<Set<String>>, value: Set<String>) {
    state.value = value
}

fun isSearchActive(state: mdf<Boolean>): Boolean {
    return state.value
}

/**
 * Used for the per-page retry counter from addTabSection, not for the pager; it reads e() exactly
 * as getPageIndex does.
 */
fun getPagerIndex(state: ubf): Int {
    return state.e()
}

fun setPagerIndex(state: ubf, value: Int) {
    state.j(value)
}

fun setSearchActive(state: mdf<Boolean>, value: Boolean) {
    state.value = value
}

fun resolveBoardKey(board: Board): Any {
    return boardKey(board)
}

/**
 * Closing goes through closeSearch and empties the text; opening only sets the flag and leaves the
 * text as is, which is empty after any earlier close.
 */
fun onSearchToggle(
    view: View,
    searchActive: mdf<Boolean>,
    focusManager: xf9,
    keyboardController: thm?,
    searchText: mdf<String>,
) {
    // 6 is HapticFeedbackConstants.CONTEXT_CLICK.
    view.performHapticFeedback(6)
    if (isSearchActive(searchActive)) {
        closeSearch(focusManager, keyboardController, searchActive, searchText)
    } else {
        setSearchActive(searchActive, true)
    }
}

/**
 * Builds one pager page. refreshing is true only while a tab that already has data loads again
 * (isLoading and isLoaded), is always false for RECENT, and follows isDirectoryLoading for
 * DIRECTORY. Example: the first popular load (loading, not loaded) gives false here while
 * addTabPageContent shows its loading entry.
 */
fun addTabPage(
    appState: AppState,
    searchActive: mdf<Boolean>,
    focusManager: xf9,
    appViewModel: AppViewModel,
    pagerState: arg,
    favoriteBoards: mdf<Set<String>>,
    pagerScope: lqg,
    page: Int,
    composer: im4,
    changed: Int,
) {
    if (vm4.H()) {
        vm4.Q(-819957509, changed, -1, "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous> (BoardsScreen.kt:124)")
    }
    // page must be below BoardTab.entries.size; any other value throws IndexOutOfBoundsException.
    val tab = BoardTab.entries[page]
    val refreshing = when (tab) {
        BoardTab.FAVORITES -> appState.favoritesState.isLoading && appState.favoritesState.isLoaded
        BoardTab.RECENT -> false
        BoardTab.POPULAR -> appState.popularBoardsState.isLoading && appState.popularBoardsState.isLoaded
        BoardTab.DIRECTORY -> appState.isDirectoryLoading
    }
    // Board taps on pages go through selectBoardResult, which ignores them while search is active;
    // the lambda is rebuilt when the search flag holder, focus manager or view model changes.
    val changedClick = composer.v0(searchActive) or composer.V(focusManager) or composer.V(appViewModel)
    var rememberedClick = composer.T()
    if (changedClick || rememberedClick === im4.a.a()) {
        rememberedClick = { board: Board -> selectBoardResult(focusManager, appViewModel, searchActive, board) }
        composer.G(rememberedClick)
    }
    val onBoardClick = rememberedClick as (Board) -> Unit
    val modifierCompanion = qxe.q
    val fillModifier = v2m.f(modifierCompanion, 0.0F, 1, null)
    val pageSemanticsModifier: qxe
    // Compares against pagerState.K(); the page whose index matches gets the plain modifier, every
    // other page the block from emptySemanticsAction.
    if (pagerState.K() != page) {
        composer.w0(-2000131086)
        var semanticsBlock = composer.T()
        if (semanticsBlock === im4.a.a()) {
            semanticsBlock = ::emptySemanticsAction
            composer.G(semanticsBlock)
        }
        pageSemanticsModifier = e2l.c(modifierCompanion, semanticsBlock as (t2l) -> Unit)
        composer.o0()
    } else {
        composer.w0(-2000130173)
        composer.o0()
        pageSemanticsModifier = modifierCompanion
    }
    val boxModifier = fillModifier.p1(pageSemanticsModifier)
    val measurePolicy = jc2.j(rt.a.C(), false)
    val compositeKeyHash = vk4.l(composer, 0).hashCode()
    val localMap = composer.D()
    val materializedModifier = hm4.n(composer, boxModifier)
    val nodeFactory = dm4.h
    val constructor = nodeFactory.b()
    if (composer.t() == null) {
        vk4.r()
    }
    composer.a0()
    if (composer.n()) {
        composer.W(constructor)
    } else {
        composer.E()
    }
    val updater = f1q.d(composer)
    f1q.m(updater, measurePolicy, nodeFactory.f())
    f1q.m(updater, localMap, nodeFactory.h())
    f1q.j(updater, compositeKeyHash, nodeFactory.c())
    f1q.k(updater, nodeFactory.a())
    f1q.m(updater, materializedModifier, nodeFactory.g())
    // DIRECTORY bypasses y1k.j and addTabSection; BoardDirectory gets !searchActive as its third
    // argument and the same click handler.
    if (tab == BoardTab.DIRECTORY) {
        composer.w0(1362842016)
        BoardDirectory(appViewModel, appState, !isSearchActive(searchActive), onBoardClick, composer, 0)
        composer.o0()
    } else {
        composer.w0(459610663)
        // The refresh lambda is rebuilt when the tab's ordinal, the search holder or the view
        // model changes; loadTabContent ignores it while searching.
        val changedRefresh = composer.v0(searchActive) or composer.g(tab.ordinal) or composer.V(appViewModel)
        var onRefresh = composer.T()
        if (changedRefresh || onRefresh === im4.a.a()) {
            onRefresh = { loadTabContent(tab, appViewModel, searchActive) }
            composer.G(onRefresh)
        }
        y1k.j(
            refreshing, onRefresh as () -> Unit, v2m.f(modifierCompanion, 0.0F, 1, null), null, null,
            w54.e(-588623094, true, { boxScope: pc2, innerComposer: im4, innerChanged: Int ->
                addTabSection(
                    appState, tab, appViewModel, favoriteBoards, searchActive, onBoardClick,
                    boxScope, innerComposer, innerChanged,
                )
            }, composer, 54),
            composer, 196992, 24,
        )
        composer.o0()
    }
    composer.J()
    if (vm4.H()) {
        vm4.P()
    }
}

/**
 * Adds boards.size rows through scope.g, with keys from resolveBoardKey and a null content type
 * from NullKeyProvider for every row. Inside each row the click action is a BoardClickAction
 * rebuilt only when onBoardClick or that board changes, so the same pair keeps the same action
 * object.
 */
fun addBoardItems(scope: ouc, boards: List<Board>, onBoardClick: (Board) -> Unit, horizontalPadding: Int = 16) {
    val keyProvider: (Board) -> Any = ::resolveBoardKey
    val contentTypeProvider = NullKeyProvider
    scope.g(
        boards.size,
        { index: Int -> keyProvider(boards[index]) },
        { index: Int -> contentTypeProvider(boards[index]) },
        w54.c(802480018, true, { itemScope: spc, index: Int, composer: im4, changed: Int ->
            var flags = if ((changed and 6) == 0) {
                (if (composer.v0(itemScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.g(index)) 32 else 16)
            }
            if (composer.z((flags and 0x93) != 146, flags and 1)) {
                if (vm4.H()) {
                    vm4.Q(802480018, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                }
                val board = boards[index]
                composer.w0(492424588)
                val changedClick = composer.v0(onBoardClick) or composer.v0(board)
                var onClick = composer.T()
                if (changedClick || onClick === im4.a.a()) {
                    onClick = BoardClickAction(onBoardClick, board)
                    composer.G(onClick)
                }
                BoardListItem(board, false, true, false, horizontalPadding, onClick as () -> Unit, composer, 432, 8)
                composer.o0()
                if (vm4.H()) {
                    vm4.P()
                }
            } else {
                composer.h0()
            }
        }),
    )
}

fun rememberSearchText(): mdf<String> {
    return vem.l("", null, 2, null)
}

/**
 * Content shown inside the header switch. It follows the searching value handed in by sa0.b rather
 * than reading searchActive: true gives a box with BoardSearchField bound to searchText, false
 * gives the tab row from n1k.j with the selected tab taken from pagerState.K().
 */
fun addPagerContent(
    pagerState: arg,
    coroutineScope: x85,
    searchText: mdf<String>,
    contentScope: ua0,
    searching: Boolean,
    composer: im4,
    changed: Int,
) {
    if (vm4.H()) {
        vm4.Q(1954193171, changed, -1, "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous> (BoardsScreen.kt:94)")
    }
    if (searching) {
        composer.w0(1078930527)
        val boxModifier = v2m.f(qxe.q, 0.0F, 1, null)
        val measurePolicy = jc2.j(rt.a.i(), false)
        val compositeKeyHash = vk4.l(composer, 0).hashCode()
        val localMap = composer.D()
        val materializedModifier = hm4.n(composer, boxModifier)
        val nodeFactory = dm4.h
        val constructor = nodeFactory.b()
        if (composer.t() == null) {
            vk4.r()
        }
        composer.a0()
        if (composer.n()) {
            composer.W(constructor)
        } else {
            composer.E()
        }
        val updater = f1q.d(composer)
        f1q.m(updater, measurePolicy, nodeFactory.f())
        f1q.m(updater, localMap, nodeFactory.h())
        f1q.j(updater, compositeKeyHash, nodeFactory.c())
        f1q.k(updater, nodeFactory.a())
        f1q.m(updater, materializedModifier, nodeFactory.g())
        val query = getSearchText(searchText)
        val changedText = composer.v0(searchText)
        var onChange = composer.T()
        if (changedText || onChange === im4.a.a()) {
            onChange = { value: String -> onSearchQueryChange(searchText, value) }
            composer.G(onChange)
        }
        BoardSearchField(query, onChange as (String) -> Unit, composer, 0)
        // J closes the box node before o0 closes the search group, the reverse of the order they
        // were opened in.
        composer.J()
        composer.o0()
    } else {
        composer.w0(-912737370)
        val titles = BoardTab.entries.map { it.title }
        val selectedTab = pagerState.K()
        val rowModifier = v2m.f(qxe.q, 0.0F, 1, null)
        val changedScroll = composer.V(coroutineScope) or composer.v0(pagerState)
        var onTabClick = composer.T()
        if (changedScroll || onTabClick === im4.a.a()) {
            // Tab clicks start PagerScrollJob on coroutineScope through scrollPagerToPage instead
            // of moving the pager here.
            onTabClick = { index: Int -> scrollPagerToPage(coroutineScope, pagerState, index) }
            composer.G(onTabClick)
        }
        val tabClick = onTabClick as (Int) -> Unit
        var tabModifierProvider = composer.T()
        if (tabModifierProvider === im4.a.a()) {
            tabModifierProvider = ::tabTestTag
            composer.G(tabModifierProvider)
        }
        n1k.j(
            titles, selectedTab, tabClick, rowModifier, tabModifierProvider as (Int) -> qxe, null, null, pagerState,
            composer, 27648, 96,
        )
        composer.o0()
    }
    if (vm4.H()) {
        vm4.P()
    }
}

/**
 * Header row: the first part switches content with sa0.b on searching under the label
 * 'board-search-header', and a t9b.y element whose click runs onSearchToggle shows
 * addSearchCancelButton.
 */
fun addSearchHeader(
    view: View,
    searchActive: mdf<Boolean>,
    focusManager: xf9,
    keyboardController: thm?,
    searchText: mdf<String>,
    pagerState: arg,
    coroutineScope: x85,
    rowScope: jxj,
    composer: im4,
    changed: Int,
) {
    var flags = changed
    if ((flags and 6) == 0) {
        flags = flags or (if (composer.v0(rowScope)) 4 else 2)
    }
    if (composer.z((flags and 0x13) != 18, flags and 1)) {
        if (vm4.H()) {
            vm4.Q(631212368, flags, -1, "com.renvolix.smth.ui.BoardsScreen.<anonymous> (BoardsScreen.kt:89)")
        }
        val searching = isSearchActive(searchActive)
        val modifierCompanion = qxe.q
        val contentModifier = v2m.d(jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1, null)
        val contentAlignment = rt.a.i()
        var transitionSpec = composer.T()
        val composerCompanion = im4.a
        if (transitionSpec === composerCompanion.a()) {
            transitionSpec = ::measureHeaderBounds
            composer.G(transitionSpec)
        }
        sa0.b(
            searching, contentModifier, transitionSpec as (wa0) -> xz4, contentAlignment, "board-search-header", null,
            w54.e(1954193171, true, { contentScope: ua0, target: Boolean, innerComposer: im4, innerChanged: Int ->
                addPagerContent(pagerState, coroutineScope, searchText, contentScope, target, innerComposer, innerChanged)
            }, composer, 54),
            composer, 1600896, 32,
        )
        val changedClick = composer.V(view) or composer.v0(searchActive) or composer.V(focusManager) or
            composer.v0(keyboardController) or composer.v0(searchText)
        var onClick = composer.T()
        if (changedClick || onClick === composerCompanion.a()) {
            // Rebuilt when the view, either search holder, the focus manager or the keyboard
            // controller changes; onSearchToggle gives haptic feedback first and then opens or
            // closes the search.
            onClick = { onSearchToggle(view, searchActive, focusManager, keyboardController, searchText) }
            composer.G(onClick)
        }
        t9b.y(
            onClick as () -> Unit, v2m.d(v2m.B(modifierCompanion, d1k.a.a()), 0.0F, 1, null), false, null, null, null,
            w54.e(-255261074, true, { innerComposer: im4, innerChanged: Int ->
                addSearchCancelButton(searchActive, innerComposer, innerChanged)
            }, composer, 54),
            composer, 1572864, 60,
        )
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

/**
 * Hands a new PagerScrollJob for page to ol2.e with coroutineScope; the scroll happens in that
 * job, not in this call.
 */
fun scrollPagerToPage(coroutineScope: x85, pagerState: arg, page: Int) {
    ol2.e(coroutineScope, null, null, PagerScrollJob(pagerState, page, null), 3, null)
}

fun recomposeBoardSearchField(query: String, onQueryChange: (String) -> Unit, changed: Int, composer: im4, force: Int) {
    BoardSearchField(query, onQueryChange, composer, b4j.a(changed or 1))
}

/**
 * No parameters, so only bits 0–1 of changed matter: 2 gives composer.z false and 3 gives true.
 * While searching it shows a fixed label with the description from setCloseSearchDescription;
 * otherwise an icon sized through u37.g(20.0F) with its own content description.
 */
fun addSearchCancelButton(searchActive: mdf<Boolean>, composer: im4, changed: Int) {
    if (composer.z((changed and 3) != 2, changed and 1)) {
        if (vm4.H()) {
            vm4.Q(-255261074, changed, -1, "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous> (BoardsScreen.kt:109)")
        }
        if (isSearchActive(searchActive)) {
            composer.w0(1904462636)
            val fontSize = d1k.a.d()
            val fontWeight = wl9.Y.m()
            val textColor = c1k.h(false, composer, 0, 1)
            val modifierCompanion = qxe.q
            var semanticsBlock = composer.T()
            if (semanticsBlock === im4.a.a()) {
                semanticsBlock = ::setCloseSearchDescription
                composer.G(semanticsBlock)
            }
            ggo.r(
                "\u53d6\u6d88", e2l.f(modifierCompanion, false, semanticsBlock as (t2l) -> Unit, 1, null), textColor,
                null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer,
                1572870, 24576, 245672,
            )
            composer.o0()
        } else {
            composer.w0(1904726012)
            dab.k(
                nqk.a(fab.c.a), "\u641c\u7d22\u7248\u9762", v2m.w(qxe.q, u37.g(20.0F)),
                c1k.h(false, composer, 0, 1), composer, 432, 0,
            )
            composer.o0()
        }
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

fun closeSearchAction(focusManager: xf9, keyboardController: thm?, searchActive: mdf<Boolean>, searchText: mdf<String>) {
    closeSearch(focusManager, keyboardController, searchActive, searchText)
}

/**
 * Ignored while search is active; otherwise writes a new set with key flipped. Example: {a} with
 * key a becomes {}, with key b becomes {a, b}. The set lives only in BoardsScreen and nothing here
 * sends it to appViewModel.
 */
fun toggleFavoriteBoard(searchActive: mdf<Boolean>, favoriteBoards: mdf<Set<String>>, key: String) {
    if (!isSearchActive(searchActive)) {
        setFavoriteBoards(
            favoriteBoards,
            if (getFavoriteBoards(favoriteBoards).contains(key)) {
                getFavoriteBoards(favoriteBoards) - key
            } else {
                getFavoriteBoards(favoriteBoards) + key
            },
        )
    }
}

/**
 * Keyboard action handler: hides the keyboard when a controller exists; focus, search flag and
 * text stay as they are.
 */
fun onSearchFocusChange(keyboardController: thm?, actionScope: r7c) {
    keyboardController?.a()
}

/**
 * Restart entry for BoardPageMessage; defaults is passed unchanged, so omitted parameters stay
 * omitted.
 */
fun recomposeBoardPageMessage(
    message: String,
    loading: Boolean,
    onRetry: (() -> Unit)?,
    changed: Int,
    defaults: Int,
    composer: im4,
    force: Int,
) {
    BoardPageMessage(message, loading, onRetry, composer, b4j.a(changed or 1), defaults)
}

fun loadPopularBoards(appViewModel: AppViewModel) {
    appViewModel.refreshPopularBoards(true)
}

/**
 * Content of BoardPageMessage's card: a row with an optional progress indicator sized through
 * u37.g(18.0F) and the message at size 13, then the retry button only when onRetry is not null.
 */
fun addBoardPageMessageContent(
    onRetry: (() -> Unit)?,
    loading: Boolean,
    colors: x0k,
    message: String,
    columnScope: lz3,
    composer: im4,
    changed: Int,
) {
    if (composer.z((changed and 0x11) != 16, changed and 1)) {
        if (vm4.H()) {
            vm4.Q(114437069, changed, -1, "com.renvolix.smth.ui.BoardPageMessage.<anonymous> (BoardsScreen.kt:222)")
        }
        val verticalAlignment = rt.a.q()
        val arrangement = zo0.a.E(u37.g(10.0F))
        val modifierCompanion = qxe.q
        val measurePolicy = gxj.e(arrangement, verticalAlignment, composer, 54)
        val compositeKeyHash = vk4.l(composer, 0).hashCode()
        val localMap = composer.D()
        val materializedModifier = hm4.n(composer, modifierCompanion)
        val nodeFactory = dm4.h
        val constructor = nodeFactory.b()
        if (composer.t() == null) {
            vk4.r()
        }
        composer.a0()
        if (composer.n()) {
            composer.W(constructor)
        } else {
            composer.E()
        }
        val updater = f1q.d(composer)
        f1q.m(updater, measurePolicy, nodeFactory.f())
        f1q.m(updater, localMap, nodeFactory.h())
        f1q.j(updater, compositeKeyHash, nodeFactory.c())
        f1q.k(updater, nodeFactory.a())
        f1q.m(updater, materializedModifier, nodeFactory.g())
        if (loading) {
            composer.w0(658641847)
            val indicatorModifier = v2m.w(modifierCompanion, u37.g(18.0F))
            val strokeWidth = u37.g(2.0F)
            lji.F(indicatorModifier, colors.I(), strokeWidth, 0L, 0, 0.0F, composer, 390, 56)
        } else {
            composer.w0(646120017)
        }
        composer.o0()
        val fontSize = blo.m(13)
        ggo.r(
            message, null, colors.f0(), null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 24576, 0, 262122,
        )
        // J closes the row here, so the retry button is added after the row in the card's content
        // rather than inside it.
        composer.J()
        if (onRetry != null) {
            composer.w0(-1695115593)
            sn2.k(
                onRetry, null, false, null, null, null, null, null, null,
                ComposableSingletonsBoardsScreen.retryButtonContent(), composer, 805306368, 510,
            )
        } else {
            composer.w0(-1021688619)
        }
        composer.o0()
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

/**
 * Count line above the results: results.size is placed between two fixed strings, so 3 matches
 * puts " 3 " in the middle.
 */
fun addFoundCountText(results: List<Board>, colors: x0k, itemScope: spc, composer: im4, changed: Int) {
    if (composer.z((changed and 0x11) != 16, changed and 1)) {
        if (vm4.H()) {
            vm4.Q(
                -2147010675, changed, -1,
                "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardsScreen.kt:178)",
            )
        }
        val text = "\u627e\u5230 " + results.size + " \u4e2a\u7248\u9762"
        val modifier = mog.q(qxe.q, o1k.a.c(), u37.g(8.0F))
        val fontSize = blo.m(12)
        ggo.r(
            text, modifier, colors.n0(), null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 24576, 0, 262120,
        )
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

/**
 * Tap handler for board rows inside pages: does nothing while search is active, otherwise clears
 * focus and navigates. Unlike openBoardFromSearch it does not touch the keyboard controller.
 */
fun selectBoardResult(focusManager: xf9, appViewModel: AppViewModel, searchActive: mdf<Boolean>, board: Board) {
    if (!isSearchActive(searchActive)) {
        xf9.r(focusManager, false, 1, null)
        appViewModel.navigate(HomeEvent.OpenBoard(board))
    }
}

fun rememberSearchActive(): mdf<Boolean> {
    return vem.l(false, null, 2, null)
}

// Semantics block that sets nothing, used to hide the pager while searching.
fun noopClickAction(semantics: t2l) {
}

fun boxIndex(page: Int): Any {
    return page
}

/**
 * Starts at the current boardsResetSignal, so the reset effect finds no difference until the
 * signal changes.
 */
fun createPageIndex(appState: AppState): ubf {
    return pdm.b(appState.boardsResetSignal)
}

fun getTabCount(): Int {
    return BoardTab.entries.size
}

// Semantics block that sets nothing, used to hide pages that are not current.
fun emptySemanticsAction(semantics: t2l) {
}

/**
 * Ignored while search is active. Each tab has its own call, and every call but
 * refreshRecentBoards passes true; the DIRECTORY case is not reached from addTabPage, which wires
 * this up only for the other tabs.
 */
fun loadTabContent(tab: BoardTab, appViewModel: AppViewModel, searchActive: mdf<Boolean>) {
    if (!isSearchActive(searchActive)) {
        when (tab) {
            BoardTab.FAVORITES -> appViewModel.loadFavorites(true)
            BoardTab.RECENT -> appViewModel.refreshRecentBoards()
            BoardTab.POPULAR -> appViewModel.refreshPopularBoards(true)
            BoardTab.DIRECTORY -> appViewModel.refreshBoardDirectory(true)
        }
    }
}

/**
 * List for one non-directory page with its own list state and retry counter. The counter starts at
 * 0 and is recreated whenever the raw user id changes, null included; BoardsScreen lowercases the
 * id for favorites but this does not, so a change in case alone resets only this counter. The list
 * is tagged 'boards-page-' plus the tab name, e.g. boards-page-POPULAR.
 */
fun addTabSection(
    appState: AppState,
    tab: BoardTab,
    appViewModel: AppViewModel,
    favoriteBoards: mdf<Set<String>>,
    searchActive: mdf<Boolean>,
    onBoardClick: (Board) -> Unit,
    boxScope: pc2,
    composer: im4,
    changed: Int,
) {
    if (composer.z((changed and 0x11) != 16, changed and 1)) {
        if (vm4.H()) {
            vm4.Q(
                -588623094, changed, -1,
                "com.renvolix.smth.ui.BoardsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BoardsScreen.kt:143)",
            )
        }
        val listState = hvc.e(0, 0, composer, 0, 3)
        val changedUser = composer.v0(appState.session.user?.id)
        var rememberedRetryCount = composer.T()
        if (changedUser || rememberedRetryCount === im4.a.a()) {
            rememberedRetryCount = pdm.b(0)
            composer.G(rememberedRetryCount)
        }
        val retryCount = rememberedRetryCount as ubf
        val listModifier = y1o.a(v2m.f(qxe.q, 0.0F, 1, null), "boards-page-" + tab.name)
        val contentPadding = mog.j(0.0F, u37.g(8.0F), 0.0F, u37.g(16.0F), 5, null)
        val changedContent = composer.g(tab.ordinal) or composer.V(appViewModel) or composer.v0(retryCount) or
            composer.V(appState) or composer.v0(listState) or composer.v0(favoriteBoards) or
            composer.v0(searchActive) or composer.v0(onBoardClick)
        var listContent = composer.T()
        if (changedContent || listContent === im4.a.a()) {
            val content: (ouc) -> Unit = { scope: ouc ->
                addTabPageContent(
                    tab, appViewModel, listState, onBoardClick, appState, retryCount, favoriteBoards, searchActive, scope,
                )
            }
            composer.G(content)
            listContent = content
        }
        kmc.i(
            listModifier, listState, contentPadding, false, null, null, null, false, null,
            listContent as (ouc) -> Unit, composer, 384, 504,
        )
        if (vm4.H()) {
            vm4.P()
        }
    } else {
        composer.h0()
    }
}

/**
 * index must be a valid entry index; the RECENT entry's index gives 'boards-tab-RECENT'.
 */
fun tabTestTag(index: Int): qxe {
    return y1o.a(qxe.q, "boards-tab-" + BoardTab.entries[index].name)
}
