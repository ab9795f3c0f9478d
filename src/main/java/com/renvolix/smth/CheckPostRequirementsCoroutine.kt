package com.renvolix.smth

import unnamed.PostState
import unnamed.Repository
import unnamed.WapRepository

private suspend fun AppViewModel.checkPostRequirements(item: PostState): WapRepository.PreparedWebReply {
        // Only the item's target and target id are passed to the repository.
        return repository.prepareWebReply(item.target, item.targetId)
    }

/** The WEB reply of the editor's [item] (its target and target id), bound to the session signed in now. */
internal suspend fun AppViewModel.prepareWebReply(item: PostState) = checkPostRequirements(item)
