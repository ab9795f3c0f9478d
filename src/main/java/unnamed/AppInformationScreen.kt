/*
 * Renders an app information page with a header, the latest published release, download buttons
 * and a changelog read from the bundled assets. The caller supplies the release, or null when it
 * is unknown, plus a back callback. The screen loads the changelog itself in a one-time effect and
 * keeps it in two remembered state values, which decide which changelog rows appear. Each section
 * is a private composable placed as its own item of one lazy list. The two download buttons hand
 * fixed addresses to the context's external link helper.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun AppInformationScreen(release: AndroidRelease?, onBack: () -> Unit) {
    val colors = LocalColors.current
    val context = LocalContext.current
    // Stays null while loading and also after a failed load; loadFailed tells those two cases
    // apart.
    var changelog by remember { mutableStateOf<List<ChangelogEntry>?>(null) }
    var loadFailed by remember { mutableStateOf(false) }
    // Keyed on Unit, so the asset is read once when the screen enters composition rather than on
    // every recomposition. The file is opened and parsed on the IO dispatcher, and runCatching
    // turns a missing asset or a parse exception into a failed Result instead of a crash.
    LaunchedEffect(Unit) {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                context.assets.open("app-changelog.md").bufferedReader(Charsets.UTF_8).use { reader ->
                    ChangelogEntry.parse(reader.readText())
                }
            }
        }
        // After a failure, changelog stays null and loadFailed becomes true. After success, the
        // parsed list is stored and loadFailed is false.
        changelog = result.getOrNull()
        loadFailed = result.isFailure
    }
    PageHeader(title = "水木拾光", onBack = onBack)
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("appInformation"),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        item { AppHeaderSection(colors) }
        item { LatestVersionSection(release, colors) }
        item { DownloadMethodSection(context, colors) }
        item { ChangelogHeader(colors) }

        when {
            loadFailed -> item { ChangelogLoadFailedItem(colors) }
            changelog == null -> item { ChangelogLoadingItem(colors) }
        }

        // While loading or after a failure this list is empty, so only the status row follows the
        // changelog header. For example, a parse that yields three entries gives three cards after
        // the header.
        val entries = changelog ?: emptyList()
        items(entries) { entry -> ChangelogEntryItem(entry, colors) }
    }
}

@Composable
private fun AppHeaderSection(colors: SmthColors) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The launcher foreground drawable, shown at 96 dp and clipped to a rounded square.
        Image(
            painter = painterResource(ResourceIds.ic_launcher_foreground),
            contentDescription = "水木拾光图标",
            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(22.dp)),
        )
        Text(
            "水木拾光",
            fontWeight = FontWeight.Bold,
            fontSize = 26.sp,
        )
        Text(
            "当前版本 9.1",
            color = colors.mutedValue,
            fontSize = 14.sp,
        )
        Text(
            "水木社区第三方移动客户端。浏览热帖与版面，搜索、收藏、发帖回复和收发私信，用喜欢的主题享受阅读。",
            color = colors.secondaryValue,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The version string appears beside the heading only for a known release. With null, the card
 * below carries the unavailable text instead.
 */
@Composable
private fun LatestVersionSection(
    release: AndroidRelease?, colors: SmthColors,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "最新版本",
                fontWeight = FontWeight.SemiBold,
                fontSize = 20.sp,
            )
            if (release != null) {
                Text(
                    release.version,
                    color = colors.mutedValue,
                    fontSize = 16.sp,
                )
            }
        }
        // The notes card is left out only for a known release without notes.
        if (release == null || release.notes.isNotEmpty()) {
            SectionCard {
                VersionInfoList(release, colors)
            }
        }
    }
}

@Composable
private fun ChangelogHeader(colors: SmthColors) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            "更新日志",
            fontWeight = FontWeight.SemiBold,
            fontSize = 20.sp,
        )
        Text(
            "当前安装版本及历史更新",
            color = colors.mutedValue,
            fontSize = 13.sp,
        )
    }
}

/**
 * A heading followed by the card of download buttons; the context is passed through so the click
 * handlers can open links.
 */
@Composable
private fun DownloadMethodSection(
    context: Context,
    colors: SmthColors,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            "下载方式",
            fontWeight = FontWeight.SemiBold,
            fontSize = 20.sp,
        )
        DownloadButtons(context, colors)
    }
}

/**
 * Two full-width buttons, each at least 48 dp tall and tagged for UI tests. The first opens the
 * web download page and the second the cloud share link, both through openExternalLink on the
 * given context.
 */
@Composable
private fun DownloadButtons(context: Context, colors: SmthColors) {
    SectionCard {
        Button(
            onClick = { openDownloadPage(context) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).testTag("appInformation.github"),
            colors = ButtonDefaults.buttonColors(contentColor = colors.accentValue),
        ) {
            Text("网页下载")
        }
        Button(
            onClick = { openCloudLink(context) },
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp).testTag("appInformation.cloud"),
            colors = ButtonDefaults.buttonColors(contentColor = colors.accentValue),
        ) {
            Text("安卓下载")
        }
    }
}

/**
 * Called only with null or with a release that has notes. Null shows a single unavailable line;
 * otherwise there is one bullet line per note, in list order.
 */
@Composable
private fun VersionInfoList(release: AndroidRelease?, colors: SmthColors) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (release == null) {
            Text(
                "暂时无法获取",
                color = colors.mutedValue,
                fontSize = 14.sp,
            )
        } else {
            release.notes.forEach { note ->
                Text(
                    "• $note",
                    color = colors.secondaryValue,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Shown only while changelog is still null and no failure has been recorded.
 */
@Composable
private fun ChangelogLoadingItem(colors: SmthColors) {
    Text("正在加载更新日志…", color = colors.mutedValue)
}

@Composable
private fun ChangelogLoadFailedItem(colors: SmthColors) {
    Text("更新日志暂时无法读取", color = colors.mutedValue)
}

/**
 * One card per changelog entry, holding its title and then a bullet line for each item. An entry
 * with no items shows only its title.
 */
@Composable
private fun ChangelogEntryItem(entry: ChangelogEntry, colors: SmthColors) {
    SectionCard {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                entry.title,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
            )
            entry.items.forEach { item ->
                Text(
                    "• $item",
                    color = colors.secondaryValue,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Both link helpers pass a fixed address to the context's openExternalLink extension, which does
 * the actual opening.
 */
private fun openCloudLink(context: Context) {
    context.openExternalLink("https://cloud-share.example/download")
}

private fun openDownloadPage(context: Context) {
    context.openExternalLink("https://app-site.example/app-web/downloads/")
}
