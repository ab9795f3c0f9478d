// Stands in for R8's androidx.media3.datasource.okhttp.OkHttpDataSource: b is its Factory over an obg client.
@file:Suppress("ClassName")

package unnamed

import androidx.media3.datasource.okhttp.OkHttpDataSource

object pbg {
    class b(client: obg) : ShrunkWrapper(OkHttpDataSource.Factory(client))
}
