package com.renvolix.smth.route;

import androidx.compose.runtime.Composer;
import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.AboutScreenKt;
import unnamed.LegalDocument;

/**
 * The about pages as the Kotlin route tables call them: these composables take their composer as
 * written, so the call goes through Java, where the Compose compiler adds no composer of its own.
 */
final class InfoPages {
    private InfoPages() {
    }

    static void about(AppViewModel viewModel, Composer composer) {
        AboutScreenKt.AboutScreen(viewModel, composer, 0);
    }

    static void legal(LegalDocument document, Function0<Unit> onBack, Composer composer) {
        AboutScreenKt.LegalDocumentPage(document, onBack, composer, 0);
    }
}
