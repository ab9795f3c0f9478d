/*
 * Builds the about screen and the legal document page in Jetpack Compose, written directly against
 * the Composer API. AboutScreen reads theme state, context and a link opener from composition
 * locals and remembers a list-builder lambda. That lambda adds five lazy items in fixed order, one
 * per section function. The card sections delegate to card-content functions that emit AboutRow
 * entries, whose click handlers navigate through the view model or open links, mail and share
 * intents. LegalDocumentPage loads a document's paragraphs from a bundled JSON asset, remembers
 * them per document and context, and lists them through buildLegalItems. The three restartable
 * composables register restart lambdas that re-invoke them with bit 0 ORed into their original
 * changed flags.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import com.renvolix.smth.TopicScreenState;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.renvolix.smth.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.Charsets;

public final class AboutScreenKt {
  /**
   * Lazy item holding the contact heading and its card. The card body is a remembered composable
   * lambda under key 1635814145, the same key contactCardContent traces with.
   */
  public static Unit contactSection(LinkOpener linkOpener, Context context, ItemScope itemScope, Composer composer, int changed) {
    // (changed & 0x11) != 16 is false only when bit 0 is clear and bit 4 (value 16) is set; in
    // that case the whole body is skipped through skipToGroupEnd. The other section functions use
    // the same test.
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(275640639, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:82)");
      }
      TextKt.r("联系我们", PaddingKt.r(Modifier.Companion, DpFactory.dp(12.0F), 0.0F, 2, null), 0L, null, 0L, null, FontWeight.Companion.o(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572918, 0, 262076);
      SharedViewsKt.card(null, null, null, 0.0F, false, 0.0F, 0.0F,
        (Function3)ComposableLambdas.rememberComposableLambda(1635814145, true,
          (Function3<ColumnScope, Composer, Integer, Unit>)(columnScope, innerComposer, innerChanged) -> contactCardContent(linkOpener, context, columnScope, innerComposer, innerChanged),
          composer, 54), composer, 12582912, 127);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Sends the app name and link as plain text through a system chooser. If no activity can take
   * the intent, ActivityNotFoundException is caught and a short toast (duration 0 is
   * Toast.LENGTH_SHORT) reports it instead.
   */
  public static Unit shareApp(Context context) {
    Intent intent = new Intent("android.intent.action.SEND");
    intent.setType("text/plain");
    intent.putExtra("android.intent.extra.TEXT", "水木拾光\nhttps://app.example");
    try {
      context.startActivity(Intent.createChooser(intent, "分享给朋友"));
    }
    catch (ActivityNotFoundException e) {
      Toast.makeText(context, "没有可分享的应用", 0).show();
    }
    return Unit.INSTANCE;
  }

  /**
   * Adds one lazy item per paragraph with a null key, so items are identified by position. Every
   * content type resolves to null through NullContentType, and each body is LegalItemContent under
   * group key 802480018. An empty list adds zero items.
   */
  public static Unit buildLegalItems(List items, LazyListScope listScope) {
    AboutScreenKt$NullContentType contentType = AboutScreenKt$NullContentType.INSTANCE;
    listScope.items(items.size(), null, new AboutScreenKt$IndexedContentType(contentType, items), (Function4)ComposableLambdas.composableLambdaInstance(802480018, true, new AboutScreenKt$LegalItemContent(items)));
    return Unit.INSTANCE;
  }

  /**
   * Opens a mailto URI through openLink, which turns any failure into a toast.
   */
  public static Unit sendEmail(LinkOpener linkOpener, Context context) {
    openLink(linkOpener, context, "mailto:developer@mail.example");
    return Unit.INSTANCE;
  }

  /**
   * Same shape as contactSection: a heading plus a card whose body, otherCardContent, is
   * remembered under key 1670638082.
   */
  public static Unit otherSection(Context context, com.renvolix.smth.MainViewModel viewModel, ItemScope itemScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(310464576, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:97)");
      }
      TextKt.r("其他", PaddingKt.r(Modifier.Companion, DpFactory.dp(12.0F), 0.0F, 2, null), 0L, null, 0L, null, FontWeight.Companion.o(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572918, 0, 262076);
      SharedViewsKt.card(null, null, null, 0.0F, false, 0.0F, 0.0F,
        (Function3)ComposableLambdas.rememberComposableLambda(1670638082, true,
          (Function3<ColumnScope, Composer, Integer, Unit>)(columnScope, innerComposer, innerChanged) -> otherCardContent(context, viewModel, columnScope, innerComposer, innerChanged),
          composer, 54), composer, 12582912, 127);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Restart entry registered by AboutScreen. It re-invokes AboutScreen with the original flags
   * ORed with 1, passed through ChangedFlagsHelper.updateChangedFlags.
   */
  public static Unit renderAboutScreen(com.renvolix.smth.MainViewModel viewModel, int changed, Composer composer, int restartChanged) {
    AboutScreen(viewModel, composer, ChangedFlagsHelper.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Card body with the agreement and privacy rows and a version row. Each click handler is
   * remembered and rebuilt only when the view model instance changes, so AboutRow receives the
   * same lambda instance and can skip.
   */
  public static Unit appInfoCardContent(com.renvolix.smth.MainViewModel viewModel, TopicScreenState state, ColumnScope columnScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(1600990208, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:67)");
      }
      Icons.c iconSet = Icons.c.INSTANCE;
      ImageVector agreementIcon = AgreementIcons.get(iconSet);
      boolean invalid = composer.changedInstance(viewModel);
      // Each rememberedValue call reads the next slot in order, so the sequence of remember blocks
      // in this function must stay the same on every composition.
      Object onAgreement = composer.rememberedValue();
      // The empty sentinel means the slot was never written, which is the case on first
      // composition.
      if (invalid || onAgreement == Composer.Companion.getEmpty()) {
        onAgreement = (Function0<Unit>)() -> openUserAgreement(viewModel);
        composer.updateRememberedValue(onAgreement);
      }
      AboutRow("用户协议", agreementIcon, null, null, (Function0)onAgreement, composer, 6, 12);
      ImageVector privacyIcon = PrivacyIcons.get(iconSet);
      boolean invalid2 = composer.changedInstance(viewModel);
      Object onPrivacy = composer.rememberedValue();
      if (invalid2 || onPrivacy == Composer.Companion.getEmpty()) {
        onPrivacy = (Function0<Unit>)() -> openPrivacyPolicy(viewModel);
        composer.updateRememberedValue(onPrivacy);
      }
      AboutRow("隐私政策", privacyIcon, null, null, (Function0)onPrivacy, composer, 6, 12);
      Modifier.Companion modifierCompanion = Modifier.Companion;
      // The version row is emitted by hand on the node API. This modifier, 12dp spacing and the
      // alignment below feed its measure policy.
      Modifier rowModifier = SizeKt.k(SizeKt.h(modifierCompanion, 0.0F, 1, null), DpFactory.dp(48.0F), 0.0F, 2, null);
      Alignment.Vertical centerVertically = Alignment.Companion.q();
      MeasurePolicy measurePolicy = RowKt.e(Arrangement.INSTANCE.E(DpFactory.dp(12.0F)), centerVertically, composer, 54);
      // The composite key hash, local map and materialized modifier are taken before the node
      // starts, so the Updater calls below can store them on it.
      int compositeKeyHash = Long.hashCode(ComposablesKt.l(composer, 0));
      CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
      ComposeUiNode.Companion companion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> factory = companion.getConstructor();
      // With no applier, no node can be attached, so invalidApplier is called.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      // On first insertion a node is created from the factory. On recomposition the existing node
      // is reused, and only the Updater calls refresh it.
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composer updater = Updater.d(composer);
      Updater.m(updater, measurePolicy, companion.getSetMeasurePolicy());
      Updater.m(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
      Updater.j(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
      Updater.k(updater, companion.a());
      Updater.m(updater, modifier, companion.getSetModifier());
      RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
      // IconKt.k receives the version icon, a 20dp size and the theme accent color; 432 is its
      // changed-flags argument.
      IconKt.k(VersionIcons.get(iconSet), null, SizeKt.w(modifierCompanion, DpFactory.dp(20.0F)), state.getAccentColor(), composer, 432, 0);
      // This version text and "Version 9.1" in headerSection are separate literals, so change both
      // together.
      TextKt.r("版本号 9.1", RowScope.m(rowScope, modifierCompanion, 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140);
      boolean invalid3 = composer.changedInstance(viewModel);
      Object onCheckUpdate = composer.rememberedValue();
      if (invalid3 || onCheckUpdate == Composer.Companion.getEmpty()) {
        onCheckUpdate = (Function0<Unit>)() -> openUpdate(viewModel);
        composer.updateRememberedValue(onCheckUpdate);
      }
      // The button's click navigates to the update screen through openUpdate, remembered by view
      // model instance. Its label comes from AboutScreenSingletons, and the modifier carries the
      // test tag about.checkUpdate.
      ButtonKt.k((Function0)onCheckUpdate, TestTagKt.testTag(modifierCompanion, "about.checkUpdate"), false, null,
        ButtonDefaults.INSTANCE.G(0L, state.getAccentColor(), 0L, 0L, composer, ButtonDefaults.r << 12, 13), null, null, null, null,
        AboutScreenSingletons.INSTANCE.getCheckUpdateLabel(), composer, 805306416, 492);
      // Closes the row node. Each startReusableNode needs exactly one endNode.
      composer.endNode();
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Tries the app-specific URI first. If the link opener throws anything, it falls back to the web
   * profile through openLink, which shows a toast if that fails too.
   */
  public static Unit openFeedbackProfile(LinkOpener linkOpener, Context context) {
    try {
      linkOpener.openUri("xhsdiscover://user/0123456789abcdef01234567");
    }
    catch (Exception e) {
      openLink(linkOpener, context, "https://www.xiaohongshu.com/user/profile/0123456789abcdef01234567");
    }
    return Unit.INSTANCE;
  }

  /**
   * Navigates to the legal screen for the privacy document. The $default mask 2 leaves navigate's
   * second parameter at its default.
   */
  public static Unit openPrivacyPolicy(com.renvolix.smth.MainViewModel viewModel) {
    com.renvolix.smth.MainViewModel.navigate$default(viewModel, new com.renvolix.smth.Screen.Legal(LegalDocument.PRIVACY), null, 2, null);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for AboutRow. It passes the same arguments and defaults mask, with bit 0 ORed
   * into the original changed flags.
   */
  public static Unit aboutRowRestart(String title, ImageVector icon, String subtitle, Integer iconRes, Function0 onClick, int changed, int defaults, Composer composer, int restartChanged) {
    AboutRow(title, icon, subtitle, iconRes, onClick, composer, ChangedFlagsHelper.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Card body with the more-apps and share rows. The more-apps handler depends on both context and
   * view model, so a change to either rebuilds it; the share handler needs only context.
   */
  public static Unit otherCardContent(Context context, com.renvolix.smth.MainViewModel viewModel, ColumnScope columnScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(1670638082, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:99)");
      }
      Icons.c iconSet = Icons.c.INSTANCE;
      ImageVector moreAppsIcon = MoreAppsIcons.get(iconSet);
      // Bitwise | is used rather than ||, so both changedInstance calls always run. Each call
      // reads and records its own slot, and skipping one would shift every later slot.
      boolean invalid = composer.changedInstance(context) | composer.changedInstance(viewModel);
      Object onMoreApps = composer.rememberedValue();
      if (invalid || onMoreApps == Composer.Companion.getEmpty()) {
        onMoreApps = (Function0<Unit>)() -> openMoreApps(context, viewModel);
        composer.updateRememberedValue(onMoreApps);
      }
      // defaults 12 sets bits 4 and 8, so AboutRow treats subtitle and iconRes as defaulted and
      // nulls them; the vector icon is drawn.
      AboutRow("作者的更多宝藏APP", moreAppsIcon, null, null, (Function0)onMoreApps, composer, 6, 12);
      ImageVector shareIcon = ShareIcons.get(iconSet);
      boolean invalid2 = composer.changedInstance(context);
      Object onShare = composer.rememberedValue();
      if (invalid2 || onShare == Composer.Companion.getEmpty()) {
        onShare = (Function0<Unit>)() -> shareApp(context);
        composer.updateRememberedValue(onShare);
      }
      // With defaults 8 the subtitle is used as passed and only iconRes defaults to null, so the
      // vector share icon is drawn.
      AboutRow("分享给朋友", shareIcon, "分享 app", null, (Function0)onShare, composer, 390, 8);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Card body with the feedback and mail rows. Both handlers capture the link opener and context
   * and are rebuilt when either instance changes.
   */
  public static Unit contactCardContent(LinkOpener linkOpener, Context context, ColumnScope columnScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(1635814145, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:84)");
      }
      Icons.c iconSet = Icons.c.INSTANCE;
      ImageVector feedbackIcon = FeedbackIcons.get(iconSet);
      Integer feedbackImage = R.drawable.ic_xiaohongshu;
      boolean invalid = composer.changedInstance(linkOpener) | composer.changedInstance(context);
      Object onFeedback = composer.rememberedValue();
      if (invalid || onFeedback == Composer.Companion.getEmpty()) {
        onFeedback = (Function0<Unit>)() -> openFeedbackProfile(linkOpener, context);
        composer.updateRememberedValue(onFeedback);
      }
      // iconRes is non-null and defaults is 0, so AboutRow draws the drawable; feedbackIcon is not
      // shown.
      AboutRow("Example Dev", feedbackIcon, "问题反馈", feedbackImage, (Function0)onFeedback, composer, 390, 0);
      ImageVector mailIcon = MailIcons.get(iconSet);
      Integer mailImage = R.drawable.ic_mail;
      boolean invalid2 = composer.changedInstance(linkOpener) | composer.changedInstance(context);
      Object onMail = composer.rememberedValue();
      if (invalid2 || onMail == Composer.Companion.getEmpty()) {
        onMail = (Function0<Unit>)() -> sendEmail(linkOpener, context);
        composer.updateRememberedValue(onMail);
      }
      // defaults 4 nulls only the subtitle; the mail drawable is shown because iconRes is set.
      AboutRow("developer@mail.example", mailIcon, null, mailImage, (Function0)onMail, composer, 6, 4);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit aboutListContent(TopicScreenState state, com.renvolix.smth.MainViewModel viewModel, LinkOpener linkOpener, Context context, LazyListScope listScope) {
    LazyListScope.item$default(listScope, null, null,
      ComposableLambdas.composableLambdaInstance(1158385159, true,
        (Function3<ItemScope, Composer, Integer, Unit>)(itemScope, composer, changed) -> headerSection(state, itemScope, composer, changed)), 3, null);
    LazyListScope.item$default(listScope, null, null,
      ComposableLambdas.composableLambdaInstance(240816702, true,
        (Function3<ItemScope, Composer, Integer, Unit>)(itemScope, composer, changed) -> appInfoSection(viewModel, state, itemScope, composer, changed)), 3, null);
    LazyListScope.item$default(listScope, null, null,
      ComposableLambdas.composableLambdaInstance(275640639, true,
        (Function3<ItemScope, Composer, Integer, Unit>)(itemScope, composer, changed) -> contactSection(linkOpener, context, itemScope, composer, changed)), 3, null);
    LazyListScope.item$default(listScope, null, null,
      ComposableLambdas.composableLambdaInstance(310464576, true,
        (Function3<ItemScope, Composer, Integer, Unit>)(itemScope, composer, changed) -> otherSection(context, viewModel, itemScope, composer, changed)), 3, null);
    LazyListScope.item$default(listScope, null, null,
      ComposableLambdas.composableLambdaInstance(345288513, true,
        (Function3<ItemScope, Composer, Integer, Unit>)(itemScope, composer, changed) -> copyrightSection(state, itemScope, composer, changed)), 3, null);
    return Unit.INSTANCE;
  }

  /**
   * Navigates to the singleton update screen. Mask 2 leaves navigate's second parameter at its
   * default.
   */
  public static Unit openUpdate(com.renvolix.smth.MainViewModel viewModel) {
    com.renvolix.smth.MainViewModel.navigate$default(viewModel, com.renvolix.smth.Screen.Update.INSTANCE, null, 2, null);
    return Unit.INSTANCE;
  }

  public static Unit copyrightSection(TopicScreenState state, ItemScope itemScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(345288513, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:113)");
      }
      // Calendar field 1 is Calendar.YEAR, so the year follows the device clock when this item
      // composes and changes only on recomposition.
      String copyright = "Copyright © " + Calendar.getInstance().get(1) + " 水木拾光";
      // Full width, with 24dp and 40dp passed as the second and fourth padding values; mask 5
      // leaves the first and third at their defaults.
      Modifier modifier = PaddingKt.t(SizeKt.h(Modifier.Companion, 0.0F, 1, null), 0.0F, DpFactory.dp(24.0F), 0.0F, DpFactory.dp(40.0F), 5, null);
      long fontSize = TextUnitKt.getSp(13);
      TextKt.r(copyright, modifier, state.getSecondaryTextColor(), null, fontSize, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Header item: an outer column with 12dp spacing holds the app icon, an inner column with the
   * name and version, and then the description text.
   */
  public static Unit headerSection(TopicScreenState state, ItemScope itemScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(1158385159, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:52)");
      }
      Modifier.Companion modifierCompanion = Modifier.Companion;
      Modifier headerModifier = PaddingKt.r(SizeKt.h(modifierCompanion, 0.0F, 1, null), DpFactory.dp(20.0F), 0.0F, 2, null);
      Alignment.Companion alignmentCompanion = Alignment.Companion;
      Alignment.Horizontal headerAlignment = alignmentCompanion.m();
      Arrangement arrangement = Arrangement.INSTANCE;
      MeasurePolicy measurePolicy = ColumnKt.b(arrangement.E(DpFactory.dp(12.0F)), headerAlignment, composer, 54);
      int compositeKeyHash = Long.hashCode(ComposablesKt.l(composer, 0));
      CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
      ComposeUiNode.Companion companion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> factory = companion.getConstructor();
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Composer updater = Updater.d(composer);
      Updater.m(updater, measurePolicy, companion.getSetMeasurePolicy());
      Updater.m(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
      Updater.j(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
      Updater.k(updater, companion.a());
      Updater.m(updater, modifier, companion.getSetModifier());
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      // The app icon is painted from R.drawable.app_icon at 96dp, with a shape built from 22dp
      // passed to ClipKt.a.
      ImageKt.e(PainterResources_androidKt.painterResource(R.drawable.app_icon, composer, 0), "水木拾光图标", ClipKt.a(SizeKt.w(modifierCompanion, DpFactory.dp(96.0F)), ShapesKt.h(DpFactory.dp(22.0F))), null, null, 0.0F, null, composer, Painter.$stable | 0x30, 120);
      Alignment.Horizontal titleAlignment = alignmentCompanion.m();
      // The inner column is nested in the outer one and spaced 6dp; it holds the title and version
      // texts.
      MeasurePolicy measurePolicy2 = ColumnKt.b(arrangement.E(DpFactory.dp(6.0F)), titleAlignment, composer, 54);
      int compositeKeyHash2 = Long.hashCode(ComposablesKt.l(composer, 0));
      CompositionLocalMap compositionLocalMap2 = composer.getCurrentCompositionLocalMap();
      Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
      Function0<ComposeUiNode> factory2 = companion.getConstructor();
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(factory2);
      } else {
        composer.useNode();
      }
      Composer updater2 = Updater.d(composer);
      Updater.m(updater2, measurePolicy2, companion.getSetMeasurePolicy());
      Updater.m(updater2, compositionLocalMap2, companion.getSetResolvedCompositionLocals());
      Updater.j(updater2, compositeKeyHash2, companion.getSetCompositeKeyHash());
      Updater.k(updater2, companion.a());
      Updater.m(updater2, modifier2, companion.getSetModifier());
      long titleSize = TextUnitKt.getSp(24);
      FontWeight.Companion fontWeights = FontWeight.Companion;
      TextKt.r("水木拾光", null, 0L, null, titleSize, null, fontWeights.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
      long versionSize = TextUnitKt.getSp(14);
      FontWeight versionWeight = fontWeights.k();
      TextKt.r("Version 9.1", null, state.getSecondaryTextColor(), null, versionSize, null, versionWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
      // Closes the inner column, so the description below becomes a child of the outer column.
      composer.endNode();
      long descriptionSize = TextUnitKt.getSp(15);
      TextKt.r("水木社区（newsmth.net）是一个历史悠久的综合性论坛，源于水木清华BBS。这里拥有丰富的高质量内容和活跃的用户群体。水木拾光是一款优秀的第三方移动客户端，致力于提供更流畅、现代化的浏览体验。",
        null, state.getBodyTextColor(), null, descriptionSize, null, null, null, 0L, null, TextAlign.h(TextAlign.Companion.a()), 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 261098);
      // Closes the outer column. The two endNode calls pair with the two startReusableNode calls
      // in reverse order.
      composer.endNode();
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Reads the more-apps URL from the current UI state's config at click time, not at composition.
   * It passes the URL through RemoteNoticeService's resolve with its second and third parameters
   * defaulted (mask 6) and hands the result to LinkLauncher.
   */
  public static Unit openMoreApps(Context context, com.renvolix.smth.MainViewModel viewModel) {
    LinkLauncher.open(context, RemoteNoticeService.Companion.resolve$default(RemoteNoticeService.Companion, ((com.renvolix.smth.AppState)viewModel.getUiState().getValue()).getConfig().getMoreAppsUrl(), null, null, 6, null));
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for LegalDocumentPage. It re-invokes the page with bit 0 ORed into the original
   * flags.
   */
  public static Unit legalDocumentPageRestart(LegalDocument document, Function0 onBack, int changed, Composer composer, int restartChanged) {
    LegalDocumentPage(document, onBack, composer, ChangedFlagsHelper.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Navigates to the legal screen for the agreement document.
   */
  public static Unit openUserAgreement(com.renvolix.smth.MainViewModel viewModel) {
    com.renvolix.smth.MainViewModel.navigate$default(viewModel, new com.renvolix.smth.Screen.Legal(LegalDocument.AGREEMENT), null, 2, null);
    return Unit.INSTANCE;
  }

  /**
   * Lazy item wrapping the app-info card. Unlike the contact and other sections, it emits no
   * heading before its card.
   */
  public static Unit appInfoSection(com.renvolix.smth.MainViewModel viewModel, TopicScreenState state, ItemScope itemScope, Composer composer, int changed) {
    if (ComposerCompat.shouldExecute(composer, (changed & 0x11) != 16, changed & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(240816702, changed, -1, "com.renvolix.smth.ui.AboutScreen.<anonymous>.<anonymous>.<anonymous> (AboutScreen.kt:66)");
      }
      SharedViewsKt.card(null, null, null, 0.0F, false, 0.0F, 0.0F,
        (Function3)ComposableLambdas.rememberComposableLambda(1600990208, true,
          (Function3<ColumnScope, Composer, Integer, Unit>)(columnScope, innerComposer, innerChanged) -> appInfoCardContent(viewModel, state, columnScope, innerComposer, innerChanged),
          composer, 54), composer, 12582912, 127);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Row with a leading image, title, optional subtitle and trailing chevron; onClick reaches the
   * row modifier through ClickableKt.r. The leading image is the drawable when iconRes is set,
   * otherwise the vector icon in a 28dp box. Bit 4 of defaults nulls subtitle and bit 8 nulls
   * iconRes, whatever values were passed.
   */
  @Composable
  public static final void AboutRow(String title, ImageVector icon, String subtitle, Integer iconRes, Function0<Unit> onClick, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer rowComposer = composer.startRestartGroup(-477137738);
    // Each parameter owns a three-bit slot in changed, starting at bit 1: title 1-3, icon 4-6,
    // subtitle 7-9, iconRes 10-12, onClick 13-15. A zero slot means the caller did not know, so
    // the composer compares the value itself.
    if ((changed & 6) == 0) {
      dirty = (rowComposer.changed(title) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= rowComposer.changed(icon) ? 32 : 16;
    }
    int subtitleDefault = defaults & 4;
    String subtitleValue;
    if (subtitleDefault != 0) {
      // A defaulted subtitle's slot is set to 0x180 (128+256). That includes the 128 bit the skip
      // test looks for, so a default never forces the row to recompose.
      dirty |= 0x180;
      subtitleValue = subtitle;
    } else if ((changed & 0x180) == 0) {
      subtitleValue = subtitle;
      dirty |= rowComposer.changed(subtitle) ? 256 : 128;
    } else {
      subtitleValue = subtitle;
    }
    int iconResDefault = defaults & 8;
    Integer iconResValue;
    if (iconResDefault != 0) {
      // The same applies to iconRes: 0xc00 is 1024+2048.
      dirty |= 0xc00;
      iconResValue = iconRes;
    } else if ((changed & 0xc00) == 0) {
      iconResValue = iconRes;
      dirty |= rowComposer.changed(iconRes) ? 2048 : 1024;
    } else {
      iconResValue = iconRes;
    }
    if ((changed & 0x6000) == 0) {
      dirty |= rowComposer.changedInstance(onClick) ? 16384 : 8192;
    }
    // 0x2493 keeps bit 0 plus the low bit of each of the five slots. 9362 (2+16+128+1024+8192)
    // means all five report the same value and bit 0 is clear, which is the only case that skips.
    if (ComposerCompat.shouldExecute(rowComposer, (dirty & 0x2493) != 9362, dirty & 1)) {
      // Defaults are applied only when the body runs. The restart lambda passes the same defaults
      // mask, so they are applied again on restart.
      if (subtitleDefault != 0) {
        subtitleValue = null;
      }
      if (iconResDefault != 0) {
        iconResValue = null;
      }
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(-477137738, dirty, -1, "com.renvolix.smth.ui.AboutRow (AboutScreen.kt:121)");
      }
      // Colors come from the screen-state composition local read here, not from parameters.
      TopicScreenState state = rowComposer.consume(ThemeKt.getLocalScreenState());
      Modifier.Companion companion = Modifier.Companion;
      Modifier rowModifier = PaddingKt.r(SizeKt.k(ClickableKt.r(SizeKt.h(companion, 0.0F, 1, null), false, null, null, null, onClick, 15, null),
        DpFactory.dp(48.0F), 0.0F, 2, null), 0.0F, DpFactory.dp(8.0F), 1, null);
      Alignment.Companion alignmentCompanion = Alignment.Companion;
      Alignment.Vertical centerVertically = alignmentCompanion.q();
      MeasurePolicy measurePolicy = RowKt.e(Arrangement.INSTANCE.E(DpFactory.dp(12.0F)), centerVertically, rowComposer, 54);
      int compositeKeyHash = Long.hashCode(ComposablesKt.l(rowComposer, 0));
      CompositionLocalMap compositionLocalMap = rowComposer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(rowComposer, rowModifier);
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0<ComposeUiNode> factory = nodeCompanion.getConstructor();
      if (rowComposer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      rowComposer.startReusableNode();
      if (rowComposer.getInserting()) {
        rowComposer.createNode(factory);
      } else {
        rowComposer.useNode();
      }
      Composer updater = Updater.d(rowComposer);
      Updater.m(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      Updater.m(updater, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
      Updater.j(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
      Updater.k(updater, nodeCompanion.a());
      Updater.m(updater, modifier, nodeCompanion.getSetModifier());
      RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
      // Each branch uses its own replace-group key, so switching between the drawable and the
      // vector icon replaces the group instead of reusing the other branch's slots.
      if (iconResValue != null) {
        rowComposer.startReplaceGroup(-865686053);
        // dirty >> 9 & 0xE moves iconRes's slot (bits 10-12) into the first slot position of
        // painterResource's changed flags.
        ImageKt.e(PainterResources_androidKt.painterResource(iconResValue, rowComposer, dirty >> 9 & 0xE), null,
          BackgroundKt.d(ClipKt.a(SizeKt.w(companion, DpFactory.dp(28.0F)), ShapesKt.h(DpFactory.dp(6.0F))), Color.Companion.w(),
            null, 2, null), null, null, 0.0F, null, rowComposer, Painter.$stable | 0x30, 120);
        rowComposer.endReplaceGroup();
      } else {
        rowComposer.startReplaceGroup(-865680467);
        Modifier boxModifier = SizeKt.w(companion, DpFactory.dp(28.0F));
        MeasurePolicy boxPolicy = BoxKt.j(alignmentCompanion.i(), false);
        int boxKeyHash = Long.hashCode(ComposablesKt.l(rowComposer, 0));
        CompositionLocalMap boxLocalMap = rowComposer.getCurrentCompositionLocalMap();
        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(rowComposer, boxModifier);
        Function0<ComposeUiNode> boxFactory = nodeCompanion.getConstructor();
        if (rowComposer.getApplier() == null) {
          ComposablesKt.invalidApplier();
        }
        rowComposer.startReusableNode();
        if (rowComposer.getInserting()) {
          rowComposer.createNode(boxFactory);
        } else {
          rowComposer.useNode();
        }
        Composer boxUpdater = Updater.d(rowComposer);
        Updater.m(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.m(boxUpdater, boxLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
        Updater.j(boxUpdater, boxKeyHash, nodeCompanion.getSetCompositeKeyHash());
        Updater.k(boxUpdater, nodeCompanion.a());
        Updater.m(boxUpdater, boxMaterialized, nodeCompanion.getSetModifier());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // dirty >> 3 & 0xE moves the icon's slot (bits 4-6) into the first position. 0x1B0 marks
        // the next two argument slots as static (0x30 and 0x180).
        IconKt.k(icon, null, SizeKt.w(companion, DpFactory.dp(20.0F)), state.getAccentColor(), rowComposer, dirty >> 3 & 0xE | 0x1B0, 0);
        rowComposer.endNode();
        rowComposer.endReplaceGroup();
      }
      // dirty & 0xe forwards title's slot in place; 0x6000 is this call's fixed flag for a later
      // argument.
      TextKt.r(title, RowScope.m(rowScope, companion, 1.0F, false, 2, null), 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, dirty & 0xe | 0x6000, 0, 262124);
      // The empty group keeps the slot layout aligned when there is no subtitle. The two keys
      // differ by one, so presence and absence are told apart.
      if (subtitleValue == null) {
        rowComposer.startReplaceGroup(-1066072305);
        rowComposer.endReplaceGroup();
      } else {
        rowComposer.startReplaceGroup(-1066072304);
        long subtitleSize = TextUnitKt.getSp(13);
        TextKt.r(subtitleValue, null, state.getSecondaryTextColor(), null, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, 24576, 0, 262122);
        Unit unit = Unit.INSTANCE;
        rowComposer.endReplaceGroup();
      }
      IconKt.k(ChevronIcons.get(Icons.a.b.INSTANCE), null, SizeKt.w(companion, DpFactory.dp(16.0F)), state.getSecondaryTextColor(), rowComposer, 432, 0);
      rowComposer.endNode();
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      rowComposer.skipToGroupEnd();
    }
    // A null scope means there is nothing to register for restart.
    ScopeUpdateScope scope = rowComposer.endRestartGroup();
    if (scope != null) {
      // The lambda captures the values after defaults were applied, along with the original
      // changed flags rather than dirty.
      String finalSubtitle = subtitleValue;
      Integer finalIconRes = iconResValue;
      scope.updateScope((restartComposer, restartChanged) -> aboutRowRestart(title, icon, finalSubtitle, finalIconRes, onClick, changed, defaults, restartComposer, restartChanged));
    }
  }

  /**
   * Screen root: a page header with a back action, followed by a lazy list built by
   * aboutListContent.
   */
  @Composable
  public static final void AboutScreen(com.renvolix.smth.MainViewModel viewModel, Composer composer, int changed) {
    Composer screenComposer = composer.startRestartGroup(-357923022);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = changed | (screenComposer.changedInstance(viewModel) ? 4 : 2);
    } else {
      dirty = changed;
    }
    // (dirty & 3) != 2 is false only when viewModel is reported the same (2) and bit 0 is clear.
    if (ComposerCompat.shouldExecute(screenComposer, (dirty & 3) != 2, dirty & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(-357923022, dirty, -1, "com.renvolix.smth.ui.AboutScreen (AboutScreen.kt:40)");
      }
      // The three composition-local reads run every time the body executes, and they feed the
      // remembered list lambda below.
      TopicScreenState state = screenComposer.consume(ThemeKt.getLocalScreenState());
      Context context = screenComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      LinkOpener linkOpener = screenComposer.consume(PlatformLocals.getLocalLinkOpener());
      boolean invalid = screenComposer.changedInstance(viewModel);
      Object rememberedBack = screenComposer.rememberedValue();
      // The back reference is rebuilt only when the view model instance changes, so pageHeader
      // gets a stable onBack.
      if (invalid || rememberedBack == Composer.Companion.getEmpty()) {
        // Bound reference to the view model's back()
        final class BackReference extends FunctionReferenceImpl implements Function0 {
          /**
           * Arity 0, the view model as bound receiver, and the name and JVM signature of back().
           */
          public BackReference(Object target) {
            super(0, target, com.renvolix.smth.MainViewModel.class, "back", "back()V", 0);
          }

          @Override
          public Object invoke() {
            back();
            return Unit.INSTANCE;
          }

          public final void back() {
            ((com.renvolix.smth.MainViewModel)receiver).back();
          }
        }
        rememberedBack = new BackReference(viewModel);
        screenComposer.updateRememberedValue(rememberedBack);
      }
      Function0 onBack = (Function0)rememberedBack;
      SharedViewsKt.pageHeader("关于水木拾光", onBack, null, null, false, 0, 0L, null, 0.0F, null, 0, null, null, screenComposer, 6, 0, 8188);
      PaddingValues contentPadding = PaddingKt.j(0.0F, DpFactory.dp(14.0F), 0.0F, DpFactory.dp(24.0F), 5, null);
      Arrangement.HorizontalOrVertical spacing = Arrangement.INSTANCE.E(DpFactory.dp(16.0F));
      // changed(state) compares by equality and the others by identity. All four run
      // unconditionally because each one consumes a slot.
      boolean invalidContent = screenComposer.changed(state) | screenComposer.changedInstance(viewModel) | screenComposer.changedInstance(linkOpener);
      invalidContent |= screenComposer.changedInstance(context);
      Object rememberedContent = screenComposer.rememberedValue();
      if (invalidContent || rememberedContent == Composer.Companion.getEmpty()) {
        // Rebuilt when theme state, view model, link opener or context changes. Otherwise the lazy
        // list gets the same lambda and keeps its content.
        rememberedContent = (Function1<LazyListScope, Unit>)listScope -> aboutListContent(state, viewModel, linkOpener, context, listScope);
        screenComposer.updateRememberedValue(rememberedContent);
      }
      LazyDslKt.i(null, null, contentPadding, false, spacing, null, null, false, null, (Function1)rememberedContent, screenComposer, 24960, 491);
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
    } else {
      screenComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = screenComposer.endRestartGroup();
    if (scope != null) {
      // Restart re-enters through renderAboutScreen with the original changed value, not dirty.
      scope.updateScope((restartComposer, restartChanged) -> renderAboutScreen(viewModel, changed, restartComposer, restartChanged));
    }
  }

  /**
   * Catches any exception from the opener, not only a missing handler, and reports it with a short
   * toast. Callers get no return value or exception to signal failure.
   */
  public static final void openLink(LinkOpener opener, Context c, String url) {
    try {
      opener.openUri(url);
    }
    catch (Exception e) {
      Toast.makeText(c, "没有可打开此链接的应用", 0).show();
    }
  }

  /**
   * Full-size column with a header titled by the document and a lazy list of the document's
   * paragraphs.
   */
  @Composable
  public static final void LegalDocumentPage(LegalDocument document, Function0<Unit> onBack, Composer composer, int changed) {
    // The whole body runs inside a try, so checked exceptions such as an IOException from opening
    // the asset are rethrown unchecked through sneakyThrow.
    try {
      Composer pageComposer = composer.startRestartGroup(2129972101);
      int dirty;
      if ((changed & 6) == 0) {
        // The document is compared by ordinal, so the same enum constant counts as unchanged.
        dirty = changed | (pageComposer.changed(document.ordinal()) ? 4 : 2);
      } else {
        dirty = changed;
      }
      if ((changed & 0x30) == 0) {
        dirty |= pageComposer.changedInstance(onBack) ? 32 : 16;
      }
      if (ComposerCompat.shouldExecute(pageComposer, (dirty & 0x13) != 18, dirty & 1)) {
        if (ComposerTracing.isTraceInProgress()) {
          ComposerTracing.traceEventStart(2129972101, dirty, -1, "com.renvolix.smth.ui.LegalDocumentPage (AboutScreen.kt:137)");
        }
        Context context = pageComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // (dirty & 0xE) == 4 means the document slot is reported as different. That, or a changed
        // context, forces the asset to be read and parsed again; | keeps the context comparison
        // running every time.
        boolean invalid = (dirty & 0xE) == 4 | pageComposer.changed(context);
        Object rememberedItems = pageComposer.rememberedValue();
        if (invalid || rememberedItems == Composer.Companion.getEmpty()) {
          // Paragraphs of the document are read from the bundled JSON asset
          InputStream stream = context.getAssets().open("LegalDocuments.json");
          Charset charset = Charsets.UTF_8;
          InputStreamReader streamReader = new InputStreamReader(stream, charset);
          // 8192 is the buffer size in chars.
          BufferedReader reader = new BufferedReader(streamReader, 8192);
          String jsonString;
          // If reading fails, the reader is closed with the error as cause and the error is
          // rethrown. On success it is closed once below with a null cause.
          try {
            jsonString = TextStreamsKt.readText(reader);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(reader, e);
            }
          }
          CloseableKt.closeFinally(reader, null);
          // getJSONArray throws JSONException when the document's key is missing or its value is
          // not an array. That exception propagates out of this composable.
          JSONArray jsonArray = new JSONObject(jsonString).getJSONArray(document.getJsonKey());
          Iterable indices = RangeUtils.until(0, jsonArray.length());
          // collectionSizeOrDefault uses the range's size when it is a Collection and 10
          // otherwise; the value is only the initial capacity.
          ArrayList paragraphs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
          rememberedItems = paragraphs;
          Iterator iterator = indices.iterator();
          // Each index from the range built over 0 and the array length is read as a string and
          // appended in order. An empty array gives an empty list and so an empty lazy list.
          while (iterator.hasNext()) {
            paragraphs.add(jsonArray.getString(((IntIterator)iterator).nextInt()));
          }
          // The list stays remembered until the document or context changes, so recompositions do
          // not reread the asset.
          pageComposer.updateRememberedValue(rememberedItems);
        }
        List items = (List)rememberedItems;
        Modifier pageModifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy measurePolicy = ColumnKt.b(arrangement.w(), Alignment.Companion.u(), pageComposer, 0);
        int compositeKeyHash = Long.hashCode(ComposablesKt.l(pageComposer, 0));
        CompositionLocalMap compositionLocalMap = pageComposer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(pageComposer, pageModifier);
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = companion.getConstructor();
        if (pageComposer.getApplier() == null) {
          ComposablesKt.invalidApplier();
        }
        pageComposer.startReusableNode();
        if (pageComposer.getInserting()) {
          pageComposer.createNode(factory);
        } else {
          pageComposer.useNode();
        }
        Composer updater = Updater.d(pageComposer);
        Updater.m(updater, measurePolicy, companion.getSetMeasurePolicy());
        Updater.m(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        Updater.j(updater, compositeKeyHash, companion.getSetCompositeKeyHash());
        Updater.k(updater, companion.a());
        Updater.m(updater, modifier, companion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // dirty & 0x70 forwards onBack's slot (bits 4-6) to the same position in pageHeader's
        // flags.
        SharedViewsKt.pageHeader(document.getTitle(), onBack, null, null, false, 0, 0L, null, 0.0F, null, 0, null, null, pageComposer, dirty & 0x70, 0, 8188);
        PaddingValues contentPadding = PaddingKt.g(DpFactory.dp(20.0F), DpFactory.dp(14.0F));
        Arrangement.HorizontalOrVertical spacing = arrangement.E(DpFactory.dp(12.0F));
        List legalItems = items;
        // Compared by identity, so a freshly parsed list rebuilds the item lambda even if its text
        // is equal.
        boolean invalidContent = pageComposer.changedInstance(legalItems);
        Object rememberedContent = pageComposer.rememberedValue();
        if (invalidContent || rememberedContent == Composer.Companion.getEmpty()) {
          rememberedContent = (Function1<LazyListScope, Unit>)listScope -> buildLegalItems(legalItems, listScope);
          pageComposer.updateRememberedValue(rememberedContent);
        }
        LazyDslKt.i(null, null, contentPadding, false, spacing, null, null, false, null, (Function1)rememberedContent, pageComposer, 24960, 491);
        // Closes the column node that holds the header and the list.
        pageComposer.endNode();
        if (ComposerTracing.isTraceInProgress()) {
          ComposerTracing.traceEventEnd();
        }
      } else {
        pageComposer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = pageComposer.endRestartGroup();
      if (scope != null) {
        // Restart re-enters through legalDocumentPageRestart with the original changed value.
        scope.updateScope((restartComposer, restartChanged) -> legalDocumentPageRestart(document, onBack, changed, restartComposer, restartChanged));
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is. The method
    // never returns normally, and the caller's throw statement only satisfies flow analysis.
    throw (T)thrown;
  }
}
