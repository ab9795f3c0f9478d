package com.renvolix.smth.route

import com.renvolix.smth.HomeEvent
import unnamed.MessageCategory
import unnamed.MessageItem

/** One message of a mailbox category, shown by MessageDetailScreen. */
data class MessageDetailRoute(val category: MessageCategory, val item: MessageItem) : HomeEvent()
