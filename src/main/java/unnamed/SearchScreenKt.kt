/*
 * Renders a search screen: a query bar, scope tabs and, for article searches, a row of board,
 * content and time filters, followed by a lazy list of history chips, status blocks, results and a
 * load-more footer. The filter values live in saveable state and are combined on each composition
 * into one SearchParams. Submitting, or changing a filter while a search is already shown, passes
 * those params to viewModel.search. Loading, result and error come from
 * state.getCurrentTabState(), and an effect keyed on them and on the last visible row calls
 * loadSearch for the next page. SearchMenu and SearchStatus are private helpers for the dropdowns
 * and the centred status block.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.NavigationItem
import com.renvolix.smth.TopicActions

// Saves a nullable board as [hasValue, id, name, describe, bm, manager].
private val boardStateSaver: Saver<MutableState<Board?>, Any> =
    listSaver(
        save = { state ->
            val value = state.value
            if (value == null) {
                // A lone false marks "no board", so restore only has to read the first element to
                // tell the cases apart.
                listOf<Any?>(false)
            } else {
                // The order written here must match the indices and casts in restore, which pass
                // the values straight to the Board constructor; bm is kept as a nullable Int.
                listOf(true, value.id, value.bName, value.bDescribe, value.bm, value.manager)
            }
        },
        restore = { values ->
            mutableStateOf(
                if (values[0] == true) {
                    // The casts assume the list came from save above; a list in another order or
                    // with other types fails with ClassCastException during restore.
                    Board(values[1] as String, values[2] as String, values[3] as String, values[4] as Int?, values[5] as Boolean)
                } else {
                    null
                }
            )
        },
    )

/**
 * initialBoard seeds the board filter and is also the key of its saved state, so a different
 * initialBoard throws away a board the user picked; the opt-in is needed for FlowRow in the
 * history section.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchScreen(viewModel: TopicActions, state: AppState, initialBoard: Board?) {
    val view = LocalView.current
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // The scope starts from the current navigation item's searchScope when that item is a
    // NavigationItem.Item, and from ARTICLES otherwise; because it is saveable, a later tab choice
    // survives recreation instead of being recomputed.
    var searchScope by rememberSaveable {
        mutableStateOf((state.getCurrentNavigationItem() as? NavigationItem.Item)?.searchScope ?: SearchScope.ARTICLES)
    }
    // Article filters start at MONTH and posts only, which matches the default hint shown before
    // any search.
    var timeRange by rememberSaveable { mutableStateOf(TimeRange.MONTH) }
    var postsOnly by rememberSaveable { mutableStateOf(true) }
    var boardState by rememberSaveable(initialBoard, saver = boardStateSaver) { mutableStateOf(initialBoard) }
    var isBoardPickerOpen by rememberSaveable { mutableStateOf(false) }
    state.observeSearchState()
    // Saved, not just remembered, so after recreation the LaunchedEffect below restarts but does
    // not pull focus and the keyboard back a second time.
    var didRequestInitialFocus by rememberSaveable { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val colors = LocalSmthColors.current
    // Rebuilt on every composition from the current values, with the query normalized; every
    // search call and comparison below uses this snapshot or a copy of it with one field changed.
    val searchParams = SearchParams(SearchKeywords.normalize(searchQuery), searchScope, postsOnly, timeRange, boardState)

    fun updateSearchQuery(value: String) {
        // Identical values return early, so onSearchTextChanged fires only on real edits, whether
        // typed, cleared with the clear button or filled from a history chip.
        if (value == searchQuery) return
        searchQuery = value
        viewModel.onSearchTextChanged()
    }

    fun submitSearch() {
        // Focus leaves the text field before the search is sent; the IME search action reaches
        // here without the two-character check that gates the button.
        focusManager.clearFocus()
        viewModel.search(searchParams)
    }

    // Re-runs the search only when a search is already shown and the parameters changed.
    fun navigateWithCurrentSearchParams(navigationParams: SearchParams) {
        // Example: with a search shown, picking a new time range gives a copy that differs in
        // timeRange, so the search re-runs; picking the option already selected gives an equal
        // copy and nothing happens, and before any search params is null, so filters only change
        // state.
        if (navigationParams != searchParams && state.getCurrentTabState().params != null) {
            focusManager.clearFocus()
            viewModel.search(navigationParams)
        }
    }

    // Runs once per composition lifetime; the saved flag turns it into once per screen, even
    // across recreation.
    LaunchedEffect(Unit) {
        if (!didRequestInitialFocus) {
            didRequestInitialFocus = true
            focusRequester.requestFocus()
        }
    }

    Surface(color = colors.background) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPaddingHorizontal)
                    .padding(top = 6.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = viewModel::navigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                // The field draws its own pill shape, border and padding, and the decoration box
                // below adds the icon, the placeholder and the clear button around the inner text
                // field.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = ::updateSearchQuery,
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .focusRequester(focusRequester)
                        .clip(CircleShape)
                        .background(colors.searchFieldBackground)
                        .border(0.5.dp, colors.divider, CircleShape)
                        .padding(horizontal = 12.dp),
                    textStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, lineHeight = 20.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { submitSearch() }),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.accent),
                    decorationBox = { innerTextField ->
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                Icons.Filled.Search,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = colors.textHint,
                            )
                            // The placeholder and the inner text field share this box, so the hint
                            // sits exactly where typing begins and disappears once the query is
                            // non-empty.
                            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                                if (searchQuery.isEmpty()) {
                                    Text(
                                        "\u641c\u7d22\u6587\u7ae0/\u7248\u9762/\u7528\u6237",
                                        color = colors.textHint,
                                        fontSize = 16.sp,
                                        lineHeight = 20.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                                innerTextField()
                            }
                            // The clear button only exists while there is text, and it goes
                            // through updateSearchQuery so the view model hears about the change.
                            if (searchQuery.isNotEmpty()) {
                                IconButton(
                                    onClick = { updateSearchQuery("") },
                                    modifier = Modifier.size(32.dp),
                                ) {
                                    Icon(
                                        Icons.Filled.Clear,
                                        contentDescription = "\u6e05\u7a7a\u641c\u7d22\u5173\u952e\u8bcd",
                                        modifier = Modifier.size(18.dp),
                                        tint = colors.textHint,
                                    )
                                }
                            }
                        }
                    },
                )
                // The button needs SearchKeywords.length of the normalized query to be at least 2;
                // one character leaves it disabled, the same rule the hint below uses to show its
                // "too short" text.
                val canSearch = SearchKeywords.length(SearchKeywords.normalize(searchQuery)) >= 2
                TextButton(
                    onClick = {
                        view.performHapticFeedback(6)
                        submitSearch()
                    },
                    modifier = Modifier
                        .sizeIn(minWidth = 44.dp, minHeight = 44.dp)
                        .semantics { contentDescription = "\u641c\u7d22" },
                    enabled = canSearch,
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colors.accent,
                        disabledContentColor = colors.textHint,
                    ),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
            }
            // Each tab choice is first checked against the shown search, so a results list re-runs
            // under the new scope while an empty screen only switches the tab.
            SegmentedTabRow(
                items = SearchScope.entries,
                selected = searchScope,
                onSelect = { selectedScope ->
                    navigateWithCurrentSearchParams(searchParams.copy(scope = selectedScope))
                    searchScope = selectedScope
                },
                modifier = Modifier
                    .padding(horizontal = Dimens.screenPaddingHorizontal)
                    .padding(bottom = 8.dp),
                selectedColor = colors.tabSelected,
                indicatorColor = if (colors.isDark) null else colors.tabIndicator,
                unselectedColor = colors.tabUnselected,
                label = { it.label },
            )
            // The board, content and time filters belong to article searches, so this row
            // disappears in every other scope while their saved values are kept.
            if (searchScope == SearchScope.ARTICLES) {
                HorizontalDivider(thickness = 0.5.dp, color = colors.divider.copy(alpha = 0.45f))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Opening the picker drops focus first so the keyboard does not stay up under
                    // the sheet.
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            isBoardPickerOpen = true
                        },
                        modifier = Modifier
                            .weight(1f)
                            .semantics { contentDescription = "\u6587\u7ae0\u641c\u7d22\u7248\u9762\u8303\u56f4" },
                    ) {
                        // Shows the chosen board's name, or a fixed label when no board is set.
                        Text(
                            boardState?.bName ?: "\u5168\u7ad9",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    VerticalDivider(
                        modifier = Modifier.height(20.dp),
                        thickness = 0.5.dp,
                        color = colors.divider.copy(alpha = 0.45f),
                    )
                    // Index 0 means posts only and index 1 means posts with replies, both in
                    // onSelected and when selectedIndex is derived from postsOnly.
                    SearchMenu(
                        title = if (postsOnly) "\u53ea\u770b\u5e16\u5b50" else "\u5e16\u5b50+\u56de\u590d",
                        modifier = Modifier.weight(1f),
                        options = listOf("\u53ea\u770b\u5e16\u5b50", "\u5e16\u5b50+\u56de\u590d"),
                        selectedText = "\u6587\u7ae0\u641c\u7d22\u5185\u5bb9\u8303\u56f4",
                        selectedIndex = if (!postsOnly) 1 else 0,
                        onSelected = { index ->
                            navigateWithCurrentSearchParams(searchParams.copy(postsOnly = index == 0))
                            postsOnly = index == 0
                        },
                    )
                    VerticalDivider(
                        modifier = Modifier.height(20.dp),
                        thickness = 0.5.dp,
                        color = colors.divider.copy(alpha = 0.45f),
                    )
                    // Options and selectedIndex both follow TimeRange.entries order, so the index
                    // passed to onSelected maps back to the same entry it was shown for.
                    SearchMenu(
                        title = timeRange.label,
                        modifier = Modifier.weight(1f),
                        options = TimeRange.entries.map { it.label },
                        selectedText = "\u6587\u7ae0\u641c\u7d22\u65f6\u95f4\u8303\u56f4",
                        selectedIndex = TimeRange.entries.indexOf(timeRange),
                        onSelected = { index ->
                            navigateWithCurrentSearchParams(searchParams.copy(timeRange = TimeRange.entries[index]))
                            timeRange = TimeRange.entries[index]
                        },
                    )
                }
            }
            HorizontalDivider(thickness = 0.5.dp, color = colors.divider.copy(alpha = 0.45f))
        }
    }

    if (isBoardPickerOpen) {
        // The three callbacks close the sheet, apply a picked board, or clear the board filter;
        // the last two also re-run a shown search.
        BoardPickerSheet(
            viewModel,
            state,
            "\u641c\u7d22\u54ea\u4e2a\u7248\u9762",
            { isBoardPickerOpen = false },
            { board ->
                boardState = board
                // The re-run uses a copy carrying the new board because searchParams still holds
                // the old board until the next composition.
                isBoardPickerOpen = false
                navigateWithCurrentSearchParams(searchParams.copy(board = board))
            },
            {
                // Clearing stores null, which the label above shows as the fixed all-boards text
                // and the saver writes as a single false.
                boardState = null
                isBoardPickerOpen = false
                navigateWithCurrentSearchParams(searchParams.copy(board = null))
            },
        )
    }

    val searchState = state.getCurrentTabState()
    val listState = rememberLazyListState()
    // derivedStateOf makes the effect below restart only when the last visible index actually
    // changes, not on every scroll frame; -1 means no row is laid out yet.
    val lastVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
    }

    // Loads the next page once the list is scrolled near the last result.
    LaunchedEffect(
        searchState.params,
        searchState.result,
        searchState.isLoading,
        searchState.error,
        lastVisibleIndex,
        state.topicFilter,
    ) {
        // Restarting on any of the keys re-evaluates whether a next page is needed, for example
        // when a page arrives but still does not fill the screen.
        val result = searchState.result
        var itemCount = 0
        if (result != null) {
            // Counts only result rows: unblocked topics plus accounts plus boards, the same rows
            // emitted below, so indices line up with lastVisibleIndex.
            itemCount = result.topics.count { !state.topicFilter.isBlocked(it) } + result.accounts.size + result.boards.size
        }
        val currentResult = searchState.result
        // No page is requested without more data, during a load, after an error, or when nothing
        // is visible; an all-blocked result gives itemCount 0 and stops here.
        if (currentResult != null && currentResult.hasMore && !searchState.isLoading && searchState.error == null &&
            itemCount > 0 && lastVisibleIndex >= 0
        ) {
            // Example: with 20 result rows the next page is requested once index 18 or later is
            // visible, that is the last two rows or the footer after them.
            if (lastVisibleIndex >= itemCount - 2) {
                // The true flag is the same value the footer retry passes when a result already
                // exists.
                searchState.params?.let { viewModel.loadSearch(it, true) }
            }
        }
    }

    // imePadding keeps the lower rows above the keyboard while the field has focus.
    LazyColumn(modifier = Modifier.fillMaxSize().imePadding(), state = listState) {
        // History appears only before any search, with no error, and when there is at least one
        // keyword.
        if (searchState.params == null && searchState.error == null && state.searchHistory.isNotEmpty()) {
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "\u641c\u7d22\u5386\u53f2",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp,
                        )
                        // Clearing history has no confirmation; the section disappears once
                        // state.searchHistory is empty.
                        TextButton(onClick = {
                            view.performHapticFeedback(6)
                            viewModel.clearHistory()
                        }) {
                            Icon(Icons.Filled.Delete, contentDescription = null)
                        }
                    }
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        for (keyword in state.searchHistory) {
                            // Tapping a chip only fills the query field; the user still has to
                            // submit.
                            Box(
                                modifier = Modifier
                                    .height(30.dp)
                                    .clip(CircleShape)
                                    .background(colors.chipBackground)
                                    .clickable(role = Role.Button, onClick = { updateSearchQuery(keyword) })
                                    .padding(horizontal = 8.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    keyword,
                                    color = colors.textPrimary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
        // Before any search the list shows one status block whose title and subtitle follow the
        // current query.
        if (searchState.params == null) {
            item {
                val keyword = SearchKeywords.normalize(searchQuery)
                // Order matters: a too-short keyword wins, then any keyword, then non-article
                // scopes, then a hint built from initialBoard rather than the board currently
                // picked.
                val subtitle = if (keyword.isNotEmpty() && SearchKeywords.length(keyword) < 2) {
                    "\u81f3\u5c11\u8f93\u5165 2 \u4e2a\u5b57\u7b26\u540e\u518d\u641c\u7d22\u3002"
                } else if (keyword.isNotEmpty()) {
                    "\u70b9\u51fb\u641c\u7d22\u5f00\u59cb\u67e5\u627e\u3002"
                } else if (searchScope != SearchScope.ARTICLES) {
                    // Other scopes get no subtitle, since the default texts describe article
                    // filters only.
                    null
                } else if (initialBoard != null) {
                    "\u9ed8\u8ba4\u641c\u7d22" + initialBoard.bName +
                        "\u7248\u9762\u3001\u53ea\u770b\u5e16\u5b50\u3001\u6700\u8fd130\u5929\u3002"
                } else {
                    "\u9ed8\u8ba4\u5168\u7ad9\u3001\u53ea\u770b\u5e16\u5b50\u3001\u6700\u8fd130\u5929\u3002"
                }
                SearchStatus(
                    if (keyword.isNotEmpty() && SearchKeywords.length(keyword) < 2) {
                        "\u5173\u952e\u8bcd\u592a\u77ed"
                    } else {
                        "\u8f93\u5165\u5173\u952e\u8bcd\u641c\u7d22"
                    },
                    subtitle,
                )
            }
        }
        val result = searchState.result
        // Empty means no result yet, or a result whose topics are all blocked and which has no
        // boards or accounts; all on an empty topic list is true, so a result with nothing at all
        // counts as empty.
        val isResultEmpty = if (result != null) {
            val topicFilter = state.topicFilter
            result.topics.all { topicFilter.isBlocked(it) } && result.boards.isEmpty() && result.accounts.isEmpty()
        } else {
            true
        }
        // This status block only replaces results that are missing or fully hidden; once rows are
        // visible, loading and errors show in the footer instead.
        if (searchState.params != null && isResultEmpty) {
            item {
                // Loading takes priority over error, and error over the not-found block, so a
                // retry in progress hides the previous error.
                if (searchState.isLoading) {
                    SearchStatus("\u641c\u7d22\u4e2d", isLoading = true, isProminent = true)
                } else if (searchState.error != null) {
                    SearchStatus("\u641c\u7d22\u5931\u8d25", searchState.error, isError = true)
                } else {
                    SearchStatus(
                        "\u62b1\u6b49\uff0c\u672a\u627e\u5230\u76f8\u5173\u7ed3\u679c",
                        isProminent = true,
                        isEmpty = true,
                    )
                }
            }
        }
        val currentResult = searchState.result
        if (currentResult != null) {
            val topicFilter = state.topicFilter
            val visibleTopics = currentResult.topics.filter { !topicFilter.isBlocked(it) }
            // Prefixed keys keep topic, board and account ids from colliding, since LazyColumn
            // keys must be unique across all items.
            items(visibleTopics, key = { "topic:" + it.id }) { topic ->
                SearchTopicItem(topic, viewModel)
            }
            items(currentResult.boards, key = { "board:" + it.id }) { board ->
                SearchBoardItem(board, viewModel)
            }
            items(currentResult.accounts, key = { "account:" + it.id }) { account ->
                SearchAccountItem(account, viewModel)
            }
        }
        if (searchState.params != null) {
            val footerResult = searchState.result
            // && binds tighter than ||, so the footer shows when more pages exist or whenever
            // there is an error.
            if (footerResult != null && footerResult.hasMore || searchState.error != null) {
                item {
                    LoadMoreFooter(
                        searchState.isLoading,
                        searchState.error,
                        searchState.result?.hasMore == true,
                    ) {
                        val params = searchState.params
                        if (params != null) {
                            // The flag is true only when a result exists, so a failed first page
                            // retries with false and a failed later page with true.
                            viewModel.loadSearch(params, searchState.result != null)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the current title as a full-width button and opens a dropdown of options; it keeps only
 * its open state and reports choices by index, leaving the caller to map the index back to its own
 * value.
 */
@Composable
private fun SearchMenu(
    title: String,
    modifier: Modifier,
    options: List<String>,
    selectedText: String,
    selectedIndex: Int? = null,
    onSelected: (Int) -> Unit,
) {
    // Plain remember: an open menu closes after recreation, which is harmless since nothing is
    // selected until an item is tapped.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        TextButton(
            onClick = { expanded = true },
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .semantics { contentDescription = selectedText },
            colors = ButtonDefaults.textButtonColors(contentColor = LocalSmthColors.current.textSecondary),
            contentPadding = PaddingValues(horizontal = 6.dp),
        ) {
            Text(
                title,
                modifier = Modifier.weight(1f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.width(6.dp))
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.size(10.dp))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Selecting closes the menu before calling onSelected, so a caller that re-runs a
            // search does so with the menu already gone.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onSelected(index)
                    },
                    trailingIcon = if (selectedIndex == null || index != selectedIndex) {
                        // A null selectedIndex, or any other row, gets no check mark; only the
                        // matching row carries the icon and its spoken description.
                        null
                    } else {
                        {
                            Icon(
                                Icons.Filled.Check,
                                contentDescription = selectedText + "\uff1a\u5df2\u9009\u62e9" + option,
                                modifier = Modifier.size(18.dp),
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Draws a centred icon or spinner with a title and an optional subtitle; callers choose the
 * variant through the flags.
 */
@Composable
private fun SearchStatus(
    title: String,
    subtitle: String? = null,
    isLoading: Boolean = false,
    isError: Boolean = false,
    isProminent: Boolean = false,
    isEmpty: Boolean = false,
) {
    val colors = LocalSmthColors.current
    // Prominent blocks get 28dp top padding and at least 420dp height, others 8dp and 240dp, so
    // the content stays vertically centred within that minimum.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (isProminent) 28.dp else 8.dp)
            .heightIn(min = if (isProminent) 420.dp else 240.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed-size box lets the 24dp spinner and the 42dp icon take the same space, so the
        // title does not jump when loading ends.
        Box(modifier = Modifier.size(64.dp, 56.dp), contentAlignment = Alignment.Center) {
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colors.textPrimary,
                    strokeWidth = 2.dp,
                )
            } else {
                // isLoading wins over every other flag; otherwise error shows a warning, empty an
                // info icon, and anything else a search icon.
                Icon(
                    if (isError) Icons.Filled.Warning else if (isEmpty) Icons.Filled.Info else Icons.Filled.Search,
                    contentDescription = null,
                    modifier = Modifier.size(42.dp),
                    tint = colors.textPrimary,
                )
            }
        }
        // Only the loading title uses the secondary colour; every other title uses the primary
        // one.
        Text(
            title,
            color = if (isLoading) colors.textSecondary else colors.textPrimary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // A null subtitle is left out entirely, so the spacing does not leave an empty gap.
        if (subtitle != null) {
            Text(
                subtitle,
                color = colors.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
