// Stand-in for Compose runtime state holders (MutableState, MutableIntState) under the names and accessor calls the code uses.
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

typealias MutableStateHolder<T> = MutableState<T>
typealias IntStateHolder = MutableIntState

fun <T> MutableState<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
fun MutableState<Boolean>.isFlagSet(): Boolean = value
fun MutableState<Boolean>.setFlag(flag: Boolean) {
    value = flag
}
fun MutableState<String>.setMessage(message: String) {
    value = message
}
fun <T> MutableState<List<T>>.getUris(): List<T> = value
fun <T> MutableState<List<T>>.setUris(items: List<T>) {
    value = items
}
