/*
 * Item body for one legal paragraph. The item scope and index go through Compose's changed-flag
 * check, and when the body runs, the paragraph at that index is passed to TextKt.r with 16sp and
 * 24sp sizes.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composable;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class AboutScreenKt$LegalItemContent implements Function4 {
  public final List list;

  public AboutScreenKt$LegalItemContent(List list) {
    super();
    this.list = list;
  }

  @Composable
  public final void content(LazyItemScope itemScope, int index, Composer composer, int changed) {
    int dirty;
    // Bits 1-2 (mask 6) carry the caller's knowledge of itemScope; zero means unknown, so the
    // composer compares it and records 4 (different) or 2 (same).
    if ((changed & 6) == 0) {
      dirty = changed | (composer.changed(itemScope) ? 4 : 2);
    } else {
      dirty = changed;
    }
    // Same for index in the next three-bit slot: 32 means different, 16 means same.
    if ((changed & 0x30) == 0) {
      dirty |= composer.changed(index) ? 32 : 16;
    }
    // The test is false, and the body skipped, only when bit 0 is clear and the same-bits 2, 16
    // and 128 are all set.
    if (ComposerCompat.shouldExecute(composer, (dirty & 0x93) != 146, dirty & 1)) {
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
      }
      // The index comes from a lazy list sized by this same list, so it stays in range.
      String paragraph = (String)this.list.get(index);
      composer.startReplaceGroup(-865816297);
      TextKt.r(paragraph, null, 0L, null, TextUnitKt.getSp(16), null, null, null, 0L, null, null, TextUnitKt.getSp(24), 0, false, 0, 0, null, null, composer, 24576, 48, 260078);
      composer.endReplaceGroup();
      if (ComposerTracing.isTraceInProgress()) {
        ComposerTracing.traceEventEnd();
      }
      return;
    }
    composer.skipToGroupEnd();
  }

  @Override
  public Object invoke(Object object, Object object2, Object object3, Object object4) {
    this.content((LazyItemScope)object, ((Number)object2).intValue(), (Composer)object3, ((Number)object4).intValue());
    return Unit.INSTANCE;
  }
}
