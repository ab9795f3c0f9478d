/*
 * Suspend function object returning its Boolean argument unchanged, never actually suspending.
 */
package unnamed

class BooleanSuspendBlock : suspend (Boolean) -> Boolean {
    fun boxResult(value: Boolean): Boolean = value
    override suspend fun invoke(p1: Boolean): Boolean = boxResult(p1)
}
