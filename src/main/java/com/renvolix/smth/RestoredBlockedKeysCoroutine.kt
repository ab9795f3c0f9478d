/*
 * Returns a thread's blocked keys from the in-memory cache when it holds the thread. Otherwise it
 * builds them from the stored BLOCKED list, using an empty entry list when nothing is stored.
 */
package com.renvolix.smth

import unnamed.BlockedKeys
import unnamed.ListType

suspend fun AppViewModel.restoredBlockedKeys(
    threadKey: String
): Set<String> =
    when {
        blockedKeysCache.has(
            threadKey
        ) ->
            blockedKeysCache.keysFor(
                threadKey
            )

        else -> BlockedKeys
            .fromEntries(
                listStore
                    .load(
                        threadKey,
                        ListType.BLOCKED
                    )
                    ?.content
                    ?.entries ?: emptyList()
            )
    }
