/*
 * Passes each monitor state the flow emits to the view model's handleMonitorState, one at a time
 * as it is collected.
 */
package com.renvolix.smth

import kotlinx.coroutines.flow.FlowCollector
import unnamed.Monitor

class ReplyStateCollector(
        private val viewModel: AppViewModel
) : FlowCollector<Monitor.State>
{
        override suspend fun emit(value: Monitor.State)
        {
                viewModel.handleMonitorState(value)
        }
}
