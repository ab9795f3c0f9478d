/*
 * Wraps a SQLite statement and copies each bound value into a local list before forwarding the
 * bind. Every execute and simpleQuery call first launches the query callback on the given scope
 * with the SQL and a snapshot of that list, and only then runs the delegate. Because the callback
 * runs in a separate coroutine, it can finish before or after the statement itself.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class QueryInterceptingStatement(
    private val delegate: SqliteStatement,
    private val sql: String,
    private val scope: CoroutineScope,
    private val interceptor: SqlDatabase.QueryCallback
) : SqliteStatement {
    /**
     * Holds the bound value at bind index minus one, with null in any slot that was never bound.
     */
    private val bindArgs = mutableListOf<Any?>()

    // Bind indices are 1-based; pads the list with nulls so the slot exists before it is set.
    private fun recordBindArg(index: Int, value: Any?) {
        // For example, bindLong(3, x) on an empty list adds three nulls and then sets slot 2, so
        // slots 0 and 1 stay null.
        val slot = index - 1
        if (slot >= bindArgs.size) {
            repeat(slot - bindArgs.size + 1) { bindArgs.add(null) }
        }
        bindArgs[slot] = value
    }

    override fun bindLong(index: Int, value: Long) {
        recordBindArg(index, value)
        delegate.bindLong(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        recordBindArg(index, value)
        delegate.bindBlob(index, value)
    }

    override fun bindNull(index: Int) {
        recordBindArg(index, null)
        delegate.bindNull(index)
    }

    override fun clearBindings() {
        // Clearing the list stops earlier values from showing up in the next snapshot.
        bindArgs.clear()
        delegate.clearBindings()
    }

    override fun executeUpdateDelete(): Int {
        // The list is copied before the launch, so later binds or clearBindings cannot change what
        // the callback sees.
        val captured = bindArgs.toList()
        // The callback is launched before the delegate runs, so the query is reported even if the
        // delegate throws.
        scope.launch { interceptor.onQuery(sql, captured) }
        return delegate.executeUpdateDelete()
    }

    override fun close() {
        delegate.close()
    }

    override fun executeInsert(): Long {
        val captured = bindArgs.toList()
        scope.launch { interceptor.onQuery(sql, captured) }
        return delegate.executeInsert()
    }

    override fun execute() {
        val captured = bindArgs.toList()
        scope.launch { interceptor.onQuery(sql, captured) }
        delegate.execute()
    }

    override fun simpleQueryForLong(): Long {
        val captured = bindArgs.toList()
        scope.launch { interceptor.onQuery(sql, captured) }
        return delegate.simpleQueryForLong()
    }

    override fun bindDouble(index: Int, value: Double) {
        recordBindArg(index, value)
        delegate.bindDouble(index, value)
    }

    override fun bindString(index: Int, value: String) {
        recordBindArg(index, value)
        delegate.bindString(index, value)
    }

    override fun simpleQueryForString(): String {
        val captured = bindArgs.toList()
        scope.launch { interceptor.onQuery(sql, captured) }
        return delegate.simpleQueryForString()
    }
}
