package com.renvolix.smth.route;

import androidx.compose.runtime.Composer;
import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;
import unnamed.Board;
import unnamed.BoardManagersSheetKt;
import unnamed.ReadableNames;

/**
 * The moderators sheet as the Kotlin route table calls it: it takes its composer as written, so
 * the call goes through Java, where the Compose compiler adds no composer of its own.
 */
final class BoardSheets {
    private BoardSheets() {
    }

    static void managers(AppViewModel viewModel, AppState state, Board board, Composer composer) {
        BoardManagersSheetKt.BoardManagersSheet(viewModel, state, board, ReadableNames.Composer.of(composer), 0);
    }
}
