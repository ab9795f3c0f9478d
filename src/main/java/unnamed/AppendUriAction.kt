/*
 * Stores the held list plus one Uri back into the holder when invoked.
 */
package unnamed

import android.net.Uri

internal class AppendUriAction(private val uri: Uri, private val uris: MutableStateHolder<List<Uri?>?>) : () -> Unit {
    override fun invoke() {
        uris.setUris(CollectionOps.plus(uris.getUris(), uri))
    }
}
