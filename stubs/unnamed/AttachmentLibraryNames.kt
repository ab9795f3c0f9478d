// Stands in for the library names of the attachment and image code: okhttp's Response.code (ulj.y) and coil's SuccessResult.drawable.
package unnamed

import android.graphics.drawable.Drawable
import coil.request.SuccessResult

/** Response.code. */
fun ulj.y(): Int = r.code

fun SuccessResult.drawable(): Drawable = drawable

/** getUris/setUris (StateHolderNames) for a state holding a nullable list; null reads as empty. */
@JvmName("getUrisOrEmpty")
fun <T> androidx.compose.runtime.MutableState<List<T>?>.getUris(): List<T> = value.orEmpty()

@JvmName("setNullableUris")
fun <T> androidx.compose.runtime.MutableState<List<T>?>.setUris(items: List<T>) {
    value = items
}
