package com.renvolix.smth.route

import com.renvolix.smth.HomeEvent
import unnamed.Board

/**
 * A topic opened from outside its list: by id and title (a notice), or at one post of it (a reply
 * from the topic bar), which scrolls to that post when showPost is set.
 */
class TopicRoute : HomeEvent.TopicItem {
    val board: Board?
    val postId: String?
    val showPost: Boolean

    constructor(board: Board?, topicId: String, postId: String?, showPost: Boolean) : super(topicId, "") {
        this.board = board
        this.postId = postId
        this.showPost = showPost
    }

    constructor(topicId: String, title: String) : super(topicId, title) {
        board = null
        postId = null
        showPost = false
    }
}
