/*
 * Singleton callback that ignores its argument and always returns null.
 */
package unnamed

object NoOpCallback : Function1<Any?, Void?>
{
    override fun invoke(value: Any?): Void?
    {
        return null
    }
}
