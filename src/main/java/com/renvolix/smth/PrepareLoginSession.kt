package com.renvolix.smth

import unnamed.AccountProfile

/**
 * Throws NullPointerException when no user is signed in.
 */
private fun PrepareLoginSession(
    viewModel: AppViewModel,
): AccountProfile = viewModel.wapRepository.session.current().user()!!

/** The signed-in WAP account, for a login of its WEB session. */
internal fun AppViewModel.currentLoginUser(): AccountProfile = PrepareLoginSession(this)
