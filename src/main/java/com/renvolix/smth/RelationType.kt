package com.renvolix.smth

/** The user lists of an account, in the order the profile shows them. */
enum class RelationType(val title: String) {
    FOLLOWING("关注"),
    FOLLOWERS("粉丝"),
    BLOCKED("黑名单"),
}
