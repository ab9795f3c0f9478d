package com.renvolix.smth

/** The view model's UI state under the name the profile loader uses. */
typealias AppUiState = AppState
