package com.renvolix.smth

import unnamed.AccountProfile

/**
 * Throws NullPointerException when no user is signed in.
 */
private fun PrepareLoginSession(
    viewModel: AppViewModel,
): AccountProfile = viewModel.wapRepository.session.current().user()!!
