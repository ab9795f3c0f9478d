/*
 * Fetches the replies before a position, one per page: a count of 1 or less gives null, and count
 * 5 fetches page 4.
 */
package com.renvolix.smth

import unnamed.ReplyPage

suspend fun AppViewModel.precedingPosts(
        count: Int,
        threadKey: String
): ReplyPage?
{
        if (count <=
                        1
        )
        {
                return null
        }

        return fetchReplies(
                threadKey,
                1,
                count -
                        1
        )
}
