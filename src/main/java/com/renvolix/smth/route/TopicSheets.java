package com.renvolix.smth.route;

import androidx.compose.runtime.Composer;
import com.renvolix.smth.AppViewModel;
import unnamed.AuthorRepliesSheetKt;
import unnamed.AuthorRepliesState;

/**
 * The author's replies sheet as the Kotlin route table calls it: it takes its composer as written,
 * so the call goes through Java, where the Compose compiler adds no composer of its own.
 */
final class TopicSheets {
    private TopicSheets() {
    }

    static void authorReplies(AppViewModel viewModel, AuthorRepliesState state, Composer composer) {
        AuthorRepliesSheetKt.AuthorRepliesSheet(viewModel, state, composer, 0);
    }
}
