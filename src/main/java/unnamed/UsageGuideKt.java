/*
 * Builds the searchable usage-guide screen and a draggable help shortcut that opens a small menu.
 * UsageGuideScreen keeps a query string state and splits it on whitespace. For each entry of
 * sections it keeps only the questions whose combined section title, question title, answer lines
 * and keywords contain every term, ignoring case, and it drops sections left empty before feeding
 * the rest to guideListContent. HelpShortcut loads a saved fractional position from preferences,
 * and helpShortcutContent places the button at that base plus a packed drag offset that
 * HelpShortcutDragHandler updates and saves. Each of the four menu actions collapses the menu
 * before running its callback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.List;

public final class UsageGuideKt {
    // Help topics shown on the usage guide screen, grouped by section
    public static final List<Section> sections = lw3.Q(new Section[]{
            new Section("登录与账号", lw3.Q(new Question[]{
                    new Question("水木拾光 App 与水木社区的关系？",
                            kw3.l("水木拾光是水木社区的第三方移动客户端，提供 iOS 和 Android 两个版本。App 通过水木社区的接口提供浏览帖子、搜索、收藏、发帖、回复和收发私信等功能。"),
                            "官方 第三方 客户端"),
                    new Question("怎么登录水木拾光？",
                            lw3.Q(new String[]{"1. 打开「我的 → 点击登录」。",
                                    "2. 输入水木社区账号和密码。",
                                    "3. 按提示依次完成 WAP 和 WEB 登录。"}),
                            "账号 密码 帐号 帐户 账户 登入 signin"),
                    new Question("为什么要登录两次？",
                            lw3.Q(new String[]{"• WAP 登录后，可以使用多数功能。",
                                    "• WEB 使用独立的登录信息。部分版面发帖、回复或浏览时需要 WEB 登录。"}),
                            "半登录 m版"),
                    new Question("登录失败怎么办？",
                            lw3.Q(new String[]{"1. 检查网络，确认水木账号和密码无误，按提示完成验证码后重试。",
                                    "2. 可以先到水木社区官网试登录。若官网能登录但 App 仍失败，可通过「我的 → 意见反馈」提供错误提示。"}),
                            "登录失败 密码 验证码"),
                    new Question("为什么提示“您已登录的账号过多，无法重复登录”？",
                            kw3.l("这可能是因为你已经登录了其他水木 App 或水木社区官方网站，水木后台检测到多次登录，因此返回此错误。"),
                            "登录失败 账号过多 重复登录 多次登录 官网"),
                    new Question("如何查看我的登录状态？",
                            kw3.l("打开「我的 → 登录管理」，可以分别查看 WAP 和 WEB 的登录状态。已登录显示对勾，未登录显示红叉。"),
                            "登录状态 WAP WEB"),
                    new Question("如何补登 WEB？",
                            kw3.l("打开「我的 → 登录管理」，点击未登录的 WEB 项。"),
                            "登录 网页 m版"),
                    new Question("如何退出账号？",
                            kw3.l("在「我的」页面点击退出登录。"),
                            "注销 切换 登出 切换账号 退出登录 重新登录 logout")})),
            new Section("浏览与搜索", lw3.Q(new Question[]{
                    new Question("WAP 和 WEB 模式怎么选？",
                            lw3.Q(new String[]{"• 日常浏览推荐 WAP。两边的帖子可能略有不同，遇到问题可以试试 WEB。",
                                    "• 设置默认模式：打开「更多设置 → 默认数据模式」。"}),
                            "阅读模式 网页 m版"),
                    new Question("如何接收消息通知？",
                            lw3.Q(new String[]{"登录水木后，在「更多设置 → 桌面未读通知角标」开启开关。Android 13 及以上请允许系统通知。",
                                    "查到未读消息时，通知栏会显示静默通知。支持通知圆点且已开启该功能的桌面也会显示角标。"}),
                            "消息提醒 红点 未读 推送 后台"),
                    new Question("为什么没有收到消息通知？",
                            lw3.Q(new String[]{"请确认已登录、确有未读消息，并检查系统设置里是否允许水木拾光发送通知，以及「桌面未读角标」通知类别是否开启。",
                                    "后台检查最短间隔为 15 分钟，系统可能延后。若通知栏有消息但桌面没有圆点，请检查桌面是否支持并开启通知圆点。"}),
                            "收不到 通知权限 没有红点 后台轮询"),
                    new Question("WAP 和 WEB 如何切换？",
                            lw3.Q(new String[]{"• 点击首页顶部搜索框左侧的三横线，进入「更多设置 → 默认数据模式」切换模式。",
                                    "• 版面列表和帖子详情：打开右上角「更多」，选择切换模式。帖子详情里，找到另一模式的对应帖子才能切换。"}),
                            "切换 地球 转换 换模式 网页版 手机版"),
                    new Question("怎么搜索版面、帖子或用户？",
                            lw3.Q(new String[]{"• 找版面：在「版面」浏览分类或搜索。",
                                    "• 找帖子或用户：使用首页搜索。",
                                    "• 只搜当前版面：在版面右上角菜单选择「搜索本版」。"}),
                            "板块 查找 板面 版块 检索 文章 网友 ID"),
                    new Question("怎么快速回到列表顶部？",
                            lw3.Q(new String[]{"• 首页：再点一次当前选中的顶部标签。",
                                    "• 版面列表：点顶部的版面名称。"}),
                            "回顶 刷新")})),
            new Section("阅读帖子", lw3.Q(new Question[]{
                    new Question("怎么跳到指定页或回到帖子顶部？",
                            lw3.Q(new String[]{"• 跳页：在帖子详情打开跳页入口，轻点要去的页码。",
                                    "• 回到帖子顶部：点击帖子详情底栏的向上箭头。再点一次又能回到原来的位置。",
                                    "• 重新打开帖子时，应用会尝试恢复上次的阅读位置。"}),
                            "楼号 书签 分页"),
                    new Question("如何点击翻页阅读？",
                            lw3.Q(new String[]{"1. 在「更多设置」开启「点击翻页阅读」，或在详情页右上角更多菜单的「转载」后开启点击翻页阅读。",
                                    "2. 单击顶部和底部操作区域之间的帖子展示区域，可向下翻一屏；仍可上下滑动、右滑退出。",
                                    "3. 附件默认长按打开，可在「更多设置 → 附件打开方式」改为单击；长按回复正文可选字；引用区域不支持选字，长按引用或回复卡片其他区域可打开更多操作，并可从菜单中回复。",
                                    "• 内容区域的其他操作可长按触发；顶部和底部操作区域保持原来的点击方式。",
                                    "• 可在详情页右上角更多菜单关闭点击翻页阅读，恢复原来的点击操作。"}),
                            "下一屏 滚动 下翻 翻屏 点击阅读 长按 选字 更多操作"),
                    new Question("怎么只看某个人的回复？",
                            lw3.Q(new String[]{"• 查看楼主回复：在帖子详情的「全部回复」一栏，点击「看楼主」。",
                                    "• 查看某位用户的回复：从对应回复的操作入口选择「只看 TA」。"}),
                            "只看楼主 作者"),
                    new Question("图片看不到或视频无法播放怎么办？",
                            lw3.Q(new String[]{"1. 点击加载失败的图片，尝试打开网页版阅读。",
                                    "2. 如果仍打不开，尝试切换 WAP 或 WEB。",
                                    "• 需要保存时，可在大图或视频查看窗口点击下载。"}),
                            "附件 补图 保存 白屏 加载失败 打不开 看不了 无法播放")})),
            new Section("发帖与消息", lw3.Q(new Question[]{
                    new Question("怎么发帖和回复？",
                            lw3.Q(new String[]{"• 发帖：点击 App 底部栏的发帖入口，选择要发帖的版面。",
                                    "• 回复主帖：点击帖子详情底部栏的回复入口。",
                                    "• 回复某条回复：点击对应回复卡片里的回复入口。",
                                    "• 如果提示需要 WEB 登录，登录后再发表。"}),
                            "发文 水木特快"),
                    new Question("为什么信箱显示满，或私信发不出去？",
                            lw3.Q(new String[]{"水木官网的收件箱满了可能导致私信发送失败，消息页会显示红色「满」字。",
                                    "打开私信会话，点击右上角删除按钮。当前账号已登录 WEB 时，会删除官网收件箱和发件箱中与对方的邮件，并清空整个垃圾箱（含其他用户的邮件），无法恢复。未登录 WEB 时跳过官网邮箱操作。"}),
                            "私信 收件箱 信箱满 删除 垃圾箱 发送失败"),
                    new Question("怎么查看私信、回复和点赞通知？",
                            lw3.Q(new String[]{"1. 打开底部「消息」，切换到私信、回复或点赞分类。",
                                    "2. 点开消息查看内容。部分消息可以直接回复或查看原帖。"}),
                            "站内信 邮件 like")})),
            new Section("样式与反馈", lw3.Q(new Question[]{
                    new Question("怎么调大字体？",
                            lw3.Q(new String[]{"1. 打开「我的 → 更多设置」，开启「样式设置窗口」。",
                                    "2. 在窗口内单独调大各类文字的字号。"}),
                            "大字 字体 字号 小字 放大 缩小 调小 字太小 字太大"),
                    new Question("如何换字体？",
                            lw3.Q(new String[]{"1. 打开「我的 → 更多设置」，开启「样式设置窗口」。",
                                    "2. 点击窗口里的「字体选择」，选好要使用的字体。"}),
                            "字体选择 字型 换字形 系统默认 黑体 宋体 文楷"),
                    new Question("怎么换主题？",
                            lw3.Q(new String[]{"1. 打开「我的 → 更多设置」，开启「样式设置窗口」。",
                                    "2. 在窗口内选择喜欢的主题。"}),
                            "主题 深色 浅色 黑夜 白天 暗色 亮色 夜间 日间"),
                    new Question("怎么调整卡片样式和排版松紧？",
                            lw3.Q(new String[]{"1. 打开「我的 → 更多设置」，开启「样式设置窗口」。",
                                    "2. 在窗口内调整卡片样式和排版松紧。"}),
                            "卡片 扁平 紧凑 圆角 宽松 间距 留白"),
                    new Question("怎么隐藏帖子摘要？",
                            lw3.Q(new String[]{"1. 打开「我的 → 更多设置」，开启「样式设置窗口」。",
                                    "2. 在窗口内关闭摘要显示。"}),
                            "摘要 预览 简介 显示摘要 关闭摘要 开启摘要 不显示摘要"),
                    new Question("怎么反馈问题？",
                            lw3.Q(new String[]{"• 反馈问题：点击「我的 → 意见反馈」。WAP 已登录时可发站内信。未登录时会打开邮箱，邮箱打不开时会尝试打开作者的小红书。",
                                    "• 反馈时可附上设备、数据模式和复现步骤。"}),
                            "建议 bug 报错 故障 投诉 联系开发者"),
                    new Question("怎么检查更新？",
                            kw3.l("点击「我的」里的版本号。"),
                            "升级 版本 新版本 下载安装")}))});

    /**
     * Returns the holder's value as one long through gag.B; clampOffset and saveDragPosition read
     * the X float bits from the upper 32 bits and Y from the lower 32.
     */
    public static final long getPackedOffset(mdf<gag> offsetState) {
        return offsetState.getValue().B();
    }

    /**
     * Wraps the long with gag.d before storing it, the inverse of getPackedOffset; gag.b.e() is
     * the reset value passed in here.
     */
    public static final void setPackedOffset(mdf<gag> offsetState, long value) {
        offsetState.setValue(gag.d(value));
    }

    /**
     * Lays out a column containing a header row with the title 使用说明 and a close button that calls
     * onClose, then a search field bound to the query state, then a lazy list of filtered
     * sections. The filtering reruns on every pass from the current query, so typing or clearing
     * rebuilds filteredSections. When composer.z returns false, h0 runs instead of the body. A
     * restart lambda registered at the end calls the screen again with bit 0 of changed set.
     */
    @z44
    public static final void UsageGuideScreen(j1a<oyp> onClose, im4 composer, int changed) {
        im4 restartComposer = composer.q(-1761315775);
        int dirty;
        // Bits 1-2 of changed describe onClose; left at zero, they are filled from composer.V,
        // with 4 when it returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.V(onClose) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Only onClose has a slot, so mask 3 covers bit 0 and bit 1; the first argument of
        // composer.z is false only when these read 2, that is onClose marked 2 and bit 0 clear.
        if (restartComposer.z((dirty & 3) != 2, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(-1761315775, dirty, -1, "com.renvolix.smth.ui.UsageGuideScreen (UsageGuideScreen.kt:103)");
            }
            // This one colors value feeds the background, header, search field and list items
            // below.
            SmthColors colors = restartComposer.x(ThemeKt.getLocalColors());
            Object[] saveInputs = new Object[0];
            // The factory lambda is stored once, when T yields the sentinel. p9j.k builds the
            // query holder from it with an empty input array, so createSearchQueryState alone
            // decides the start value, the empty string.
            Object searchStateFactory = restartComposer.T();
            if (searchStateFactory == im4.a_4.a()) {
                searchStateFactory = (j1a<mdf>) UsageGuideKt::createSearchQueryState;
                restartComposer.G(searchStateFactory);
            }
            mdf searchQueryState = (mdf) p9j.k(saveInputs, (j1a) searchStateFactory, restartComposer, 48);
            // The query goes through p9n.b6 only for searching; the field itself still shows the
            // value exactly as typed.
            String normalizedQuery = p9n.b6(getSearchQuery(searchQueryState)).toString();
            // The pattern \s+ treats any run of whitespace as one separator, so several spaces
            // between words do not produce extra terms.
            Iterable splitTerms = new g8j("\\s+").r(normalizedQuery, 0);
            ArrayList searchTerms = new ArrayList<>();
            // Empty pieces are dropped. With no terms left the match loop below never runs,
            // matchesAll stays true, and every question of every section is listed, which is what
            // an empty query shows.
            for (Object term : splitTerms) {
                if (((String) term).length() > 0) {
                    searchTerms.add(term);
                }
            }
            // Built fresh on every pass; sections is only read, and each section with matches
            // yields a new copy.
            ArrayList filteredSections = new ArrayList<>();
            for (Section section : sections) {
                ArrayList matchingQuestions = new ArrayList<>();
                for (Question question : section.getQuestions()) {
                    // Joining the parts with spaces lets a term match the section title, question
                    // title, answer text or keywords. Terms contain no whitespace, so a term
                    // cannot bridge two parts. Example: the terms wap and 状态 keep 如何查看我的登录状态？,
                    // because 状态 is in its title and WAP, case ignored, is in its answer.
                    String searchableText = section.getTitle() + " " + question.getTitle() + " "
                            + vw3.r3(question.getLines(), " ", null, null, 0, null, null, 62, null) + " "
                            + question.getKeywords();
                    // Every search term has to occur in the question's text, ignoring case
                    boolean matchesAll = true;
                    // The loop stops at the first term that is not found, so a question is kept
                    // only when all terms occur.
                    for (int index = 0; index < searchTerms.size(); index++) {
                        if (!p9n.l3(searchableText, (String) searchTerms.get(index), true)) {
                            matchesAll = false;
                            break;
                        }
                    }
                    if (matchesAll) {
                        matchingQuestions.add(question);
                    }
                }
                // copy$default with mask 1 keeps the section's first constructor value and swaps
                // in the matching questions; a section with no matches becomes null and is left
                // out, so no empty section card appears.
                Section filteredSection = Section.copy$default(section, null, matchingQuestions, 1, null);
                if (matchingQuestions.isEmpty()) {
                    filteredSection = null;
                }
                if (filteredSection != null) {
                    filteredSections.add(filteredSection);
                }
            }
            qxe.a modifierCompanion = qxe.q;
            qxe columnModifier = mog.r(of1.d(v2m.f(modifierCompanion, 0.0F, 1, null), colors.getBackground(), null, 2, null),
                    u37.g(18.0F), 0.0F, 2, null);
            zo0 arrangement = zo0.a;
            zo0.m top = arrangement.w();
            rt.a alignment = rt.a_4;
            b7e columnPolicy = iz3.b(top, alignment.u(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(vk4.l(restartComposer, 0));
            fo4 columnLocals = restartComposer.D();
            qxe columnMaterialized = hm4.n(restartComposer, columnModifier);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> columnFactory = nodeCompanion.b();
            // Opens the outer column node. vk4.r runs when composer.t() is null, a0 starts the
            // node, and composer.n() chooses between W with the factory and E. The f1q calls pass
            // the policy, locals, key hash and modifier. The last J of the body closes this node,
            // so the header row, field and list all sit inside it.
            if (restartComposer.t() == null) {
                vk4.r();
            }
            restartComposer.a0();
            if (restartComposer.n()) {
                restartComposer.W(columnFactory);
            } else {
                restartComposer.E();
            }
            im4 columnUpdater = f1q.d(restartComposer);
            f1q.m(columnUpdater, columnPolicy, nodeCompanion.f());
            f1q.m(columnUpdater, columnLocals, nodeCompanion.h());
            f1q.j(columnUpdater, columnKeyHash, nodeCompanion.c());
            f1q.k(columnUpdater, nodeCompanion.a());
            f1q.m(columnUpdater, columnMaterialized, nodeCompanion.g());
            mz3 columnScope = mz3.a;
            // The header row opened here is closed by the J right after the close button, so only
            // the title and that button belong to it.
            qxe headerModifier = mog.t(v2m.h(modifierCompanion, 0.0F, 1, null), 0.0F, u37.g(16.0F), 0.0F, u37.g(12.0F), 5,
                    null);
            rt.c centerVertically = alignment.q();
            b7e rowPolicy = gxj.e(arrangement.u(), centerVertically, restartComposer, 48);
            int rowKeyHash = Long.hashCode(vk4.l(restartComposer, 0));
            fo4 rowLocals = restartComposer.D();
            qxe rowMaterialized = hm4.n(restartComposer, headerModifier);
            j1a<dm4> rowFactory = nodeCompanion.b();
            if (restartComposer.t() == null) {
                vk4.r();
            }
            restartComposer.a0();
            if (restartComposer.n()) {
                restartComposer.W(rowFactory);
            } else {
                restartComposer.E();
            }
            im4 rowUpdater = f1q.d(restartComposer);
            f1q.m(rowUpdater, rowPolicy, nodeCompanion.f());
            f1q.m(rowUpdater, rowLocals, nodeCompanion.h());
            f1q.j(rowUpdater, rowKeyHash, nodeCompanion.c());
            f1q.k(rowUpdater, nodeCompanion.a());
            f1q.m(rowUpdater, rowMaterialized, nodeCompanion.g());
            // The title text uses jxj.m with 1.0F in the row scope, the same call the question
            // header uses for its title, and the close button follows it in the row.
            ggo.r("使用说明", jxj.m(kxj.a, modifierCompanion, 1.0F, false, 2, null), colors.getCardValue(), null, blo.m(28),
                    null, wl9.Y.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1597446, 0,
                    262056);
            qxe closeButtonModifier = of1.c(modifierCompanion, colors.getCard(), mwj.k());
            c54 closeIcon = w54.e(-1359484727, true,
                    (z1a<im4, Integer, oyp>) (iconComposer, iconChanged) -> closeIconContent(colors, iconComposer,
                    iconChanged), restartComposer, 54);
            // dirty & 0xe forwards onClose's bits 1-3 as the button's first slot, and 0x180000
            // fills the slot of the seventh argument, the icon; for example, dirty 4 passes
            // 0x180004.
            t9b.y(onClose, closeButtonModifier, false, null, null, null, (z1a) closeIcon, restartComposer,
                    dirty & 0xe | 0x180000, 60);
            // Closes the header row; the search field and list that follow belong to the outer
            // column.
            restartComposer.J();
            String searchQuery = getSearchQuery(searchQueryState);
            qxe fieldModifier = v2m.h(modifierCompanion, 0.0F, 1, null);
            lwj fieldShape = mwj.h(u37.g(12.0F));
            c54 trailingIcon;
            // The clear button exists only while the query is non-empty. Each branch opens and
            // closes its own group with a distinct key, so the group structure matches whichever
            // branch runs.
            if (getSearchQuery(searchQueryState).length() > 0) {
                restartComposer.w0(1139690408);
                trailingIcon = w54.e(-106198383, true,
                        (z1a<im4, Integer, oyp>) (iconComposer, iconChanged) -> searchClearButton(searchQueryState,
                        iconComposer, iconChanged), restartComposer, 54);
                restartComposer.o0();
            } else {
                restartComposer.w0(1139803154);
                restartComposer.o0();
                trailingIcon = null;
            }
            zjg fieldDefaults = zjg.a;
            long containerColor = colors.getCard();
            long unfocusedContainerColor = colors.getCard();
            long textColor = colors.getCardValue();
            long unfocusedTextColor = colors.getCardValue();
            long placeholderColor = colors.getSecondaryValue();
            long unfocusedPlaceholderColor = colors.getSecondaryValue();
            long focusedBorderColor = colors.getAccentValue();
            // Unfocused border colour: the accent colour through yw3.w with 0.75 as the first
            // float; mask 14 marks the second to fourth floats as defaulted.
            long unfocusedBorderColor = yw3.w(colors.getAccentValue(), 0.75F, 0.0F, 0.0F, 0.0F, 14, null);
            long cursorColor = colors.getAccentValue();
            y5o fieldColors = fieldDefaults.h(textColor, unfocusedTextColor, 0L, 0L, containerColor,
                    unfocusedContainerColor, 0L, 0L, cursorColor, 0L, null, focusedBorderColor, unfocusedBorderColor, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, placeholderColor, unfocusedPlaceholderColor, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, restartComposer, 0, 0, 0, 0, 3072, 1744824012,
                    4095);
            // The change callback is rebuilt when composer.v0 returns true or the slot holds the
            // sentinel. It writes each new text into the query holder, which the filtering above
            // reads on the next pass.
            boolean queryStateChanged = restartComposer.v0(searchQueryState);
            Object onValueChange = restartComposer.T();
            if (queryStateChanged || onValueChange == im4.a_4.a()) {
                onValueChange = (l1a<String, oyp>) value -> onSearchQueryChange(searchQueryState, value);
                restartComposer.G(onValueChange);
            }
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            // The field shows searchQuery. The placeholder and leading icon come from
            // ComposableSingletons, and the trailing icon is null while the query is empty.
            ikg.i(searchQuery, (l1a) onValueChange, fieldModifier, false, false, null, null,
                    singletons.getSearchPlaceholder(), singletons.getSearchIcon(), (z1a) trailingIcon, null, null, null,
                    false, null, null, null, true, 0, 0, null, fieldShape, fieldColors, restartComposer, 113246592,
                    12582912, 0, 1965176);
            pog listPadding = mog.h(0.0F, u37.g(14.0F), 1, null);
            zo0.f itemSpacing = arrangement.E(u37.g(14.0F));
            // The list builder is rebuilt when composer.V or composer.v0 returns true or the slot
            // holds the sentinel; filteredSections is a new ArrayList on every pass.
            boolean listChanged = restartComposer.V(filteredSections) | restartComposer.v0(colors);
            Object listContent = restartComposer.T();
            if (listChanged || listContent == im4.a_4.a()) {
                listContent = (l1a<ouc, oyp>) listScope -> guideListContent(filteredSections, colors, listScope);
                restartComposer.G(listContent);
            }
            kmc.i(null, null, listPadding, false, itemSpacing, null, null, false, null, (l1a) listContent,
                    restartComposer, 24960, 491);
            // Closes the outer column opened before the header row.
            restartComposer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartComposer.h0();
        }
        // When u() returns a non-null nhk, it receives a lambda that calls
        // recomposeUsageGuideScreen with the original onClose and changed.
        nhk scopeUpdate = restartComposer.u();
        if (scopeUpdate != null) {
            scopeUpdate.a((updateComposer, force) -> recomposeUsageGuideScreen(onClose, changed, updateComposer, force));
        }
    }

    /**
     * Query holder accessors; the holder starts at the empty string from createSearchQueryState.
     */
    public static final String getSearchQuery(mdf<String> searchQueryState) {
        return searchQueryState.getValue();
    }

    public static final void setSearchQuery(mdf<String> searchQueryState, String query) {
        searchQueryState.setValue(query);
    }

    /**
     * These access$ methods only delegate; HelpShortcutDragHandler, a separate class, calls them
     * to read and write the saved fractions and the packed offset.
     */
    public static final float access$getSavedX(mbf savedXState) {
        return getSavedX(savedXState);
    }

    public static final void access$setSavedX(mbf savedXState, float value) {
        setSavedX(savedXState, value);
    }

    public static final float access$getSavedY(mbf savedYState) {
        return getSavedY(savedYState);
    }

    public static final void access$setSavedY(mbf savedYState, float value) {
        setSavedY(savedYState, value);
    }

    public static final long access$getPackedOffset(mdf offsetState) {
        return getPackedOffset(offsetState);
    }

    public static final void access$setPackedOffset(mdf offsetState, long value) {
        setPackedOffset(offsetState, value);
    }

    /**
     * Menu item handlers set the menu flag to false before running their callback, so the flag is
     * already false while the action runs.
     */
    public static oyp onToggleThemeItemClick(j1a onToggleTheme, mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, false);
        onToggleTheme.e();
        return oyp.a;
    }

    /**
     * Setting the empty string removes the clear button and makes every question match again on
     * the next pass.
     */
    public static oyp clearSearchQuery(mdf searchQueryState) {
        setSearchQuery(searchQueryState, "");
        return oyp.a;
    }

    /**
     * Trailing icon content: a t9b.y button showing the clear icon that calls clearSearchQuery.
     * Its click lambda is rebuilt only when composer.v0 returns true or the slot holds the
     * sentinel.
     */
    public static oyp searchClearButton(mdf searchQueryState, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-106198383, changed, -1,
                        "com.renvolix.smth.ui.UsageGuideScreen.<anonymous>.<anonymous> (UsageGuideScreen.kt:128)");
            }
            boolean stateChanged = composer.v0(searchQueryState);
            Object onClear = composer.T();
            if (stateChanged || onClear == im4.a_4.a()) {
                onClear = (j1a<oyp>) () -> clearSearchQuery(searchQueryState);
                composer.G(onClear);
            }
            t9b.y((j1a) onClear, null, false, null, null, null, ComposableSingletons.INSTANCE.getClearIcon(), composer,
                    1572864, 62);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Click action of the help button; setting the flag to true opens the menu drawn by f50.h.
     */
    public static oyp showMenu(mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, true);
        return oyp.a;
    }

    /**
     * Dismiss handler passed to f50.h together with the menu flag.
     */
    public static oyp hideMenu(mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, false);
        return oyp.a;
    }

    /**
     * The text is stored as typed; normalisation and splitting happen only in UsageGuideScreen
     * when filtering.
     */
    public static oyp onSearchQueryChange(mdf searchQueryState, String query) {
        setSearchQuery(searchQueryState, query);
        return oyp.a;
    }

    /**
     * Restart entry: runs UsageGuideScreen again with bit 0 of changed set through b4j.a, so
     * composer.z receives 1 as its second argument.
     */
    public static oyp recomposeUsageGuideScreen(j1a onClose, int changed, im4 composer, int force) {
        UsageGuideScreen(onClose, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Close icon content, drawn in the accent colour with the label 关闭使用说明; h0 runs instead when
     * composer.z returns false.
     */
    public static oyp closeIconContent(SmthColors colors, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1359484727, changed, -1,
                        "com.renvolix.smth.ui.UsageGuideScreen.<anonymous>.<anonymous>.<anonymous> (UsageGuideScreen.kt:119)");
            }
            dab.k(ao3.a(((fab.c) null).a), "关闭使用说明", null, colors.getAccentValue(), composer, 48, 4);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Key selector for the list: each item is keyed by its section's title, so a section keeps its
     * key when filtering only changes its questions.
     */
    public static Object sectionKey(Section section) {
        return section.getTitle();
    }

    /**
     * Same order as the other menu items: collapse the menu, then call onClearImageCache.
     */
    public static oyp onClearImageCacheItemClick(j1a onClearImageCache, mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, false);
        onClearImageCache.e();
        return oyp.a;
    }

    /**
     * Same collapse-then-call order, here before onClose.
     */
    public static oyp onCloseItemClick(j1a onClose, mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, false);
        onClose.e();
        return oyp.a;
    }

    /**
     * Same collapse-then-call order, here before onScrollToTop.
     */
    public static oyp onScrollToTopItemClick(j1a onScrollToTop, mdf menuExpandedState) {
        setMenuExpanded(menuExpandedState, false);
        onScrollToTop.e();
        return oyp.a;
    }

    /**
     * Restart entry for HelpShortcut: passes every original argument back, with bit 0 of changed
     * set through b4j.a and defaults unchanged.
     */
    public static oyp recomposeHelpShortcut(j1a onClose, j1a onToggleTheme, j1a onScrollToTop, j1a onClearImageCache,
            float bottomSafeDp, qxe modifier, int changed, int defaults, im4 composer, int force) {
        HelpShortcut(onClose, onToggleTheme, onScrollToTop, onClearImageCache, bottomSafeDp, modifier, composer,
                b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Content of the full-size box. It works out the button's free range and base position from
     * constraints, places the button at base plus drag offset, and adds the dropdown menu. Base
     * positions are saved fractions times maxX and maxY, so a different constraints size scales
     * them along with it.
     */
    public static oyp helpShortcutContent(ec6 density, float buttonSize, mbf savedXState, mbf savedYState,
            float bottomSafeDp, mdf offsetState, SharedPreferences preferences, SmthColors colors,
            mdf menuExpandedState, j1a onClose, j1a onToggleTheme, j1a onScrollToTop, j1a onClearImageCache,
            wc2 constraints, im4 composer, int changed) {
        // Only constraints has a change slot in this lambda; the other values arrive as captured
        // arguments.
        if ((changed & 6) == 0) {
            changed |= composer.v0(constraints) ? 4 : 2;
        }
        if (composer.z((changed & 0x13) != 18, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1037534874, changed, -1, "com.renvolix.smth.ui.HelpShortcut.<anonymous> (UsageGuideScreen.kt:55)");
            }
            // maxX and maxY are the room left for the button's origin on each axis: the constraint
            // size minus buttonSize, paired with zero through bzi.w and converted through
            // density.n7. The saved fractions and all offsets are measured against them.
            float maxX = density.n7(bzi.w(u37.d(u37.g(constraints.d() - buttonSize)), u37.d(u37.g(0.0F))).u());
            float maxY = density.n7(bzi.w(u37.d(u37.g(constraints.i() - buttonSize)), u37.d(u37.g(0.0F))).u());
            // A saved position is a fraction of the free space; a negative one means the default corner
            float baseX;
            if (getSavedX(savedXState) < 0.0F) {
                // Default X is maxX minus density.n7 of 16 units, paired with zero through bzi.t;
                // for example, maxX 1000 with density.n7 giving 32 yields 968.
                baseX = bzi.t(maxX - density.n7(u37.g(16.0F)), 0.0F);
            } else {
                // A saved fraction scales with the free range; for example, 0.25 with maxX 800
                // gives 200.
                baseX = getSavedX(savedXState) * maxX;
            }
            float baseY;
            if (getSavedY(savedYState) < 0.0F) {
                // Default Y is maxY minus density.n7 of bottomSafeDp, again paired with zero
                // through bzi.t.
                baseY = bzi.t(maxY - density.n7(bottomSafeDp), 0.0F);
            } else {
                baseY = getSavedY(savedYState) * maxY;
            }
            qxe.a modifierCompanion = qxe.q;
            // The offset lambda is rebuilt only when one of the four floats changes. It reads
            // offsetState when called, so drag updates move the button without a new lambda.
            boolean boundsChanged = composer.e(baseX) | composer.e(maxX) | composer.e(baseY) | composer.e(maxY);
            Object offsetProvider = composer.T();
            if (boundsChanged || offsetProvider == im4.a_4.a()) {
                l1a clampedOffset = (l1a<ec6, otb>) scope -> clampOffset(baseX, maxX, baseY, maxY, offsetState, scope);
                composer.G(clampedOffset);
                offsetProvider = clampedOffset;
            }
            // The button's modifier combines the offset lambda with buttonSize, the same size that
            // was subtracted for maxX and maxY.
            qxe buttonModifier = v2m.w(pag.e(modifierCompanion, (l1a) offsetProvider), buttonSize);
            b7e boxPolicy = jc2.j(rt.a_4.i(), false);
            int boxKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 boxLocals = composer.D();
            qxe boxMaterialized = hm4.n(composer, buttonModifier);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> boxFactory = nodeCompanion.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(boxFactory);
            } else {
                composer.E();
            }
            im4 boxUpdater = f1q.d(composer);
            f1q.m(boxUpdater, boxPolicy, nodeCompanion.f());
            f1q.m(boxUpdater, boxLocals, nodeCompanion.h());
            f1q.j(boxUpdater, boxKeyHash, nodeCompanion.c());
            f1q.k(boxUpdater, nodeCompanion.a());
            f1q.m(boxUpdater, boxMaterialized, nodeCompanion.g());
            qc2 boxScope = qc2.a;
            // The showMenu lambda is stored once without checking any inputs; it only touches
            // menuExpandedState, which HelpShortcut keeps in its own slot.
            Object onButtonClick = composer.T();
            im4.a composerCompanion = im4.a_4;
            if (onButtonClick == composerCompanion.a()) {
                onButtonClick = (j1a<oyp>) () -> showMenu(menuExpandedState);
                composer.G(onButtonClick);
            }
            j1a showMenuAction = (j1a) onButtonClick;
            // The drag handler is rebuilt when the bounds or preferences change, so each drag
            // saves against the current base and range; dragKeys hands the same four floats to
            // vin.k with it. After a drop, saved fraction times maxX equals the value that went
            // through bzi.H, and the offset is zeroed at the same time, so the next pass's base is
            // the drop point.
            Object[] dragKeys = {baseX, baseY, maxX, maxY};
            boolean dragChanged = composer.e(maxX) | composer.e(baseX) | composer.e(maxY) | composer.e(baseY)
                    | composer.V(preferences);
            Object dragHandler = composer.T();
            if (dragChanged || dragHandler == composerCompanion.a()) {
                HelpShortcutDragHandler handler = new HelpShortcutDragHandler(maxX, baseX, maxY, baseY, preferences,
                        offsetState, savedXState, savedYState);
                composer.G(handler);
                dragHandler = handler;
            }
            // The button gets showMenuAction as its click action, the drag pointer modifier, the
            // accent colour and the help icon from ComposableSingletons.
            t99.o(showMenuAction, vin.k(modifierCompanion, dragKeys, (PointerInputEventHandler) dragHandler), mwj.k(),
                    colors.getAccentValue(), yw3.b.w(), null, null, ComposableSingletons.INSTANCE.getHelpButtonIcon(),
                    composer, 12607494, 96);
            // Menu visibility follows menuExpandedState; onDismiss is stored once and sets the
            // flag to false.
            boolean menuExpanded = isMenuExpanded(menuExpandedState);
            Object onDismiss = composer.T();
            if (onDismiss == composerCompanion.a()) {
                onDismiss = (j1a<oyp>) () -> hideMenu(menuExpandedState);
                composer.G(onDismiss);
            }
            f50.h(menuExpanded, (j1a) onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                    (b2a) w54.e(1214045455, true,
                    (b2a<lz3, im4, Integer, oyp>) (menuScope, menuComposer, menuChanged) -> helpMenuContent(onClose,
                    onToggleTheme, onScrollToTop, onClearImageCache, menuExpandedState, menuScope, menuComposer,
                    menuChanged), composer, 54), composer, 48, 48, 2044);
            // Closes the box node opened for the button; the menu is emitted inside that box.
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Only list item when no question matches: a hint text suggesting the searches 登录 or 字号.
     */
    public static oyp emptyResultItem(SmthColors colors, spc itemScope, im4 composer, int changed) {
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1085847077, changed, -1,
                        "com.renvolix.smth.ui.UsageGuideScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UsageGuideScreen.kt:139)");
            }
            ggo.r("没有找到相关问题，试试「登录」或「字号」。", null, colors.getCardValue(), null, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * For each axis this adds the packed drag component to the base, passes the sum with 0 and the
     * axis maximum to bzi.H, and rounds the result through z5e.L0. It then packs X into the upper
     * 32 bits and Y into the lower 32 bits of one long for otb. Masking Y with 0xffffffffL stops a
     * negative Y from spreading sign bits over X; for example, y = -1 unmasked would turn every
     * bit of the long to 1.
     */
    public static otb clampOffset(float baseX, float maxX, float baseY, float maxY, mdf offsetState, ec6 density) {
        int x = z5e.L0(bzi.H(baseX + Float.intBitsToFloat((int) (getPackedOffset(offsetState) >> 32)), 0.0F, maxX));
        return otb.c(otb.f(z5e.L0(bzi.H(baseY + Float.intBitsToFloat((int) (getPackedOffset(offsetState) & 0xffffffffL)),
                0.0F, maxY)) & 0xffffffffL | (long) x << 32));
    }

    /**
     * Query holder factory; the empty start value means the first pass lists every section.
     */
    public static mdf createSearchQueryState() {
        return vem.l("", null, 2, null);
    }

    /**
     * Menu body with four items, in order: close, toggle theme, scroll to top, clear image cache.
     * Each item's click lambda is rebuilt only when composer.v0 returns true for its callback or
     * the slot holds the sentinel, and each goes through a handler that collapses the menu first.
     */
    public static oyp helpMenuContent(j1a onClose, j1a onToggleTheme, j1a onScrollToTop, j1a onClearImageCache,
            mdf menuExpandedState, lz3 menuScope, im4 composer, int changed) {
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1214045455, changed, -1,
                        "com.renvolix.smth.ui.HelpShortcut.<anonymous>.<anonymous>.<anonymous> (UsageGuideScreen.kt:93)");
            }
            ComposableSingletons singletons = ComposableSingletons.INSTANCE;
            z1a<im4, Integer, oyp> closeText = singletons.getCloseItemText();
            boolean closeChanged = composer.v0(onClose);
            Object onCloseClick = composer.T();
            if (closeChanged || onCloseClick == im4.a_4.a()) {
                onCloseClick = (j1a<oyp>) () -> onCloseItemClick(onClose, menuExpandedState);
                composer.G(onCloseClick);
            }
            f50.i(closeText, (j1a) onCloseClick, null, null, null, false, null, null, null, composer, 6, 508);
            z1a<im4, Integer, oyp> toggleThemeText = singletons.getToggleThemeItemText();
            boolean toggleThemeChanged = composer.v0(onToggleTheme);
            Object onToggleThemeClick = composer.T();
            if (toggleThemeChanged || onToggleThemeClick == im4.a_4.a()) {
                onToggleThemeClick = (j1a<oyp>) () -> onToggleThemeItemClick(onToggleTheme, menuExpandedState);
                composer.G(onToggleThemeClick);
            }
            f50.i(toggleThemeText, (j1a) onToggleThemeClick, null, null, null, false, null, null, null, composer, 6,
                    508);
            z1a<im4, Integer, oyp> scrollToTopText = singletons.getScrollToTopItemText();
            boolean scrollToTopChanged = composer.v0(onScrollToTop);
            Object onScrollToTopClick = composer.T();
            if (scrollToTopChanged || onScrollToTopClick == im4.a_4.a()) {
                onScrollToTopClick = (j1a<oyp>) () -> onScrollToTopItemClick(onScrollToTop, menuExpandedState);
                composer.G(onScrollToTopClick);
            }
            f50.i(scrollToTopText, (j1a) onScrollToTopClick, null, null, null, false, null, null, null, composer, 6,
                    508);
            z1a<im4, Integer, oyp> clearImageCacheText = singletons.getClearImageCacheItemText();
            boolean clearImageCacheChanged = composer.v0(onClearImageCache);
            Object onClearImageCacheClick = composer.T();
            if (clearImageCacheChanged || onClearImageCacheClick == im4.a_4.a()) {
                onClearImageCacheClick = (j1a<oyp>) () -> onClearImageCacheItemClick(onClearImageCache,
                        menuExpandedState);
                composer.G(onClearImageCacheClick);
            }
            f50.i(clearImageCacheText, (j1a) onClearImageCacheClick, null, null, null, false, null, null, null,
                    composer, 6, 508);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * With no sections left, one item showing emptyResultItem is added first. listScope.g then
     * receives filteredSections.size(), which is zero in that case, along with keys from section
     * titles, null content types and LazyItemContent for drawing.
     */
    public static oyp guideListContent(List filteredSections, SmthColors colors, ouc listScope) {
        if (filteredSections.isEmpty()) {
            ouc.B(listScope, null, null,
                    w54.c(-1085847077, true,
                    (b2a<spc, im4, Integer, oyp>) (itemScope, itemComposer, itemChanged) -> emptyResultItem(colors,
                    itemScope, itemComposer, itemChanged)), 3, null);
        }
        l1a keySelector = (l1a<Section, Object>) UsageGuideKt::sectionKey;
        NullKeyMapper contentType = NullKeyMapper.INSTANCE;
        listScope.g(filteredSections.size(), new ItemKeyMapper(keySelector, filteredSections),
                new ItemTypeMapper(contentType, filteredSections),
                (d2a) w54.c(802480018, true, new LazyItemContent(filteredSections, colors)));
        return oyp.a;
    }

    /**
     * Full-size box hosting the draggable help button and its menu. It keeps, across passes:
     * preferences from the file "help_shortcut_position", the saved X and Y fractions loaded with
     * -1 as default, a packed drag offset starting at gag.b.e(), and the menu flag starting false.
     * bottomSafeDp reaches helpShortcutContent, where it sets the default Y.
     */
    @z44
    public static final void HelpShortcut(j1a<oyp> onClose, j1a<oyp> onToggleTheme, j1a<oyp> onScrollToTop,
            j1a<oyp> onClearImageCache, float bottomSafeDp, qxe modifier, im4 composer, int changed, int defaults) {
        int dirty = changed;
        im4 restartComposer = composer.q(-1044376784);
        // Each of the first five parameters has a three-bit slot in changed, starting at bits 1,
        // 4, 7, 10 and 13. A slot left at zero is filled from composer.V or composer.e, with the
        // higher value when the call returns true.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.V(onClose) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.V(onToggleTheme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.V(onScrollToTop) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.V(onClearImageCache) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.e(bottomSafeDp) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults marks modifier as omitted; its slot is then set to 0x30000, and
        // qxe.q replaces it inside the body.
        int modifierDefault = defaults & 0x20;
        qxe actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            actualModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            actualModifier = modifier;
            dirty |= restartComposer.v0(modifier) ? 131072 : 65536;
        } else {
            actualModifier = modifier;
        }
        // 0x12493 keeps bit 0 and the lower bit of all six slots. 74898 is
        // 2+16+128+1024+8192+65536, which means every slot holds its lower value and bit 0 is
        // clear; that is the one case where composer.z gets false.
        if (restartComposer.z((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = qxe.q;
            }
            if (vm4.H()) {
                vm4.Q(-1044376784, dirty, -1, "com.renvolix.smth.ui.HelpShortcut (UsageGuideScreen.kt:41)");
            }
            SmthColors colors = restartComposer.x(ThemeKt.getLocalColors());
            // Preferences are reopened only when composer.v0 returns true for the context or the
            // slot holds the sentinel; mode 0 is Context.MODE_PRIVATE.
            Context context = restartComposer.x(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = restartComposer.v0(context);
            Object rememberedPreferences = restartComposer.T();
            if (contextChanged || rememberedPreferences == im4.a_4.a()) {
                rememberedPreferences = context.getSharedPreferences("help_shortcut_position", 0);
                restartComposer.G(rememberedPreferences);
            }
            SharedPreferences preferences = (SharedPreferences) rememberedPreferences;
            // The saved fractions are read from preferences only when their slots hold the
            // sentinel. After that, saveDragPosition writes both the holders and preferences, so
            // the two stay in step.
            Object rememberedSavedX = restartComposer.T();
            im4.a composerCompanion = im4.a_4;
            if (rememberedSavedX == composerCompanion.a()) {
                rememberedSavedX = bei.b(preferences.getFloat("x", -1.0F));
                restartComposer.G(rememberedSavedX);
            }
            mbf savedXState = (mbf) rememberedSavedX;
            Object rememberedSavedY = restartComposer.T();
            if (rememberedSavedY == composerCompanion.a()) {
                rememberedSavedY = bei.b(preferences.getFloat("y", -1.0F));
                restartComposer.G(rememberedSavedY);
            }
            mbf savedYState = (mbf) rememberedSavedY;
            Object rememberedOffset = restartComposer.T();
            if (rememberedOffset == composerCompanion.a()) {
                // The offset holder starts with the reset value gag.b.e(), wrapped with gag.d, the
                // same value resetDragOffset and saveDragPosition restore.
                rememberedOffset = vem.l(gag.d(gag.b.e()), null, 2, null);
                restartComposer.G(rememberedOffset);
            }
            mdf offsetState = (mdf) rememberedOffset;
            Object rememberedMenuExpanded = restartComposer.T();
            if (rememberedMenuExpanded == composerCompanion.a()) {
                rememberedMenuExpanded = vem.l(Boolean.FALSE, null, 2, null);
                restartComposer.G(rememberedMenuExpanded);
            }
            mdf menuExpandedState = (mdf) rememberedMenuExpanded;
            // helpShortcutContent subtracts this 48-unit size from the constraints to get the free
            // range for the button.
            float buttonSize = u37.g(48.0F);
            ec6 density = restartComposer.x(jo4.m());
            // vc2.d passes its constraints into helpShortcutContent, together with every
            // remembered holder and callback.
            vc2.d(v2m.f(actualModifier, 0.0F, 1, null), null, false,
                    (b2a) w54.e(1037534874, true,
                    (b2a<wc2, im4, Integer, oyp>) (constraints, boxComposer, boxChanged) -> helpShortcutContent(density,
                    buttonSize, savedXState, savedYState, bottomSafeDp, offsetState, preferences, colors,
                    menuExpandedState, onClose, onToggleTheme, onScrollToTop, onClearImageCache, constraints,
                    boxComposer, boxChanged), restartComposer, 54), restartComposer, 3072, 6);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartComposer.h0();
        }
        // The restart lambda captures finalModifier, the resolved modifier, plus the original
        // changed and defaults.
        nhk scopeUpdate = restartComposer.u();
        if (scopeUpdate != null) {
            qxe finalModifier = actualModifier;
            scopeUpdate.a((updateComposer, force) -> recomposeHelpShortcut(onClose, onToggleTheme, onScrollToTop,
                    onClearImageCache, bottomSafeDp, finalModifier, changed, defaults, updateComposer, force));
        }
    }

    /**
     * Menu flag accessors used by showMenu, hideMenu and the four item handlers.
     */
    public static final boolean isMenuExpanded(mdf<Boolean> menuExpandedState) {
        return menuExpandedState.getValue().booleanValue();
    }

    public static final void setMenuExpanded(mdf<Boolean> menuExpandedState, boolean expanded) {
        menuExpandedState.setValue(expanded);
    }

    /**
     * Saved fraction accessors over mbf; the values come from preferences at start and from
     * saveDragPosition after each drop.
     */
    public static final float getSavedX(mbf savedXState) {
        return savedXState.a();
    }

    public static final void setSavedX(mbf savedXState, float value) {
        savedXState.u(value);
    }

    public static final float getSavedY(mbf savedYState) {
        return savedYState.a();
    }

    public static final void setSavedY(mbf savedYState, float value) {
        savedYState.u(value);
    }
}
