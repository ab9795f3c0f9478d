// Stands in for R8-shrunk coil3 names (ldb ImageLoader, ms3 SingletonImageLoader, jfb ImageRequest, vbn SubcomposeAsyncImageScope, k01 AsyncImagePainter states, h01/e2m composables): wrappers and composables handing on to coil 3.0.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult

class ldb(l: ImageLoader) : ShrunkWrapper(l)

object ms3 {
    @JvmStatic fun c(context: Context) = ldb(SingletonImageLoader.get(context))
}

/** ImageRequest: m = data. */
class jfb(q: ImageRequest) : ShrunkWrapper(q) {
    fun m(): Any = (r as ImageRequest).data
}

class vbn(s: SubcomposeAsyncImageScope) : ShrunkWrapper(s), SubcomposeAsyncImageScope by s

/** AsyncImagePainter: b = its State (c Loading, d Success, b_2 Error, plain b the empty state). */
class k01 private constructor() {
    open class b(s: AsyncImagePainter.State) : ShrunkWrapper(s) {
        class c(s: AsyncImagePainter.State.Loading) : b(s)

        /** Success: a = painter (l = intrinsic size), f = result. */
        class d(s: AsyncImagePainter.State.Success) : b(s) {
            fun a() = p((r as AsyncImagePainter.State.Success).painter)
            fun f() = e((r as AsyncImagePainter.State.Success).result)
        }

        /** Error: f = result. */
        class b_2(s: AsyncImagePainter.State.Error) : b(s) {
            fun f() = e((r as AsyncImagePainter.State.Error).result)
        }
    }

    /** ImageResult: b = request, e = the error's throwable. */
    class e(x: ImageResult) : ShrunkWrapper(x) {
        fun b() = jfb((r as ImageResult).request)
        fun e() = (r as? ErrorResult)?.throwable
    }

    class p(x: Painter) : ShrunkWrapper(x) {
        fun l() = (r as Painter).intrinsicSize.raw()
    }

    companion object {
        fun w(s: AsyncImagePainter.State): b = when (s) {
            is AsyncImagePainter.State.Loading -> b.c(s)
            is AsyncImagePainter.State.Success -> b.d(s)
            is AsyncImagePainter.State.Error -> b.b_2(s)
            else -> b(s)
        }
    }
}

private fun <S> cb(f: Function1<*, *>?): ((S) -> Unit)? =
    f?.let { g -> { s: S -> (g as (Any?) -> Any?)(k01.w(s as AsyncImagePainter.State)) } }

@Composable
private fun slot(f: Any, scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State) {
    // The slots are c54s, also z1a (Function2): Kotlin's arity check refuses them as Function4, so d2a's own v is called.
    (f as d2a<Any?, Any?, Any?, Any?, Any?>).v(vbn(scope), k01.w(state), currentComposer, 0)
}

private fun <S : AsyncImagePainter.State> slotOf(f: Any?): (@Composable SubcomposeAsyncImageScope.(S) -> Unit)? =
    f?.let { g -> { s: S -> slot(g, this, s) } }

/** AsyncImage with its own loader (a newer coil's last parameter, absent in 3.0, is taken and left unused). */
@Composable @JvmName("h01G")
fun h01G(
    model: Any?, contentDescription: String?, imageLoader: ldb, modifier: Modifier = Modifier, transform: Function1<*, *>? = null,
    onState: Function1<*, *>? = null, alignment: Any? = null, contentScale: Any? = null, alpha: Float = 1f,
    colorFilter: Any? = null, filterQuality: FilterQuality = DrawScope.DefaultFilterQuality, clipToBounds: Boolean = true,
    modelEqualityDelegate: Any? = null,
) = AsyncImage(
    model, contentDescription, imageLoader.r as ImageLoader, modifier.u(),
    (transform as ((AsyncImagePainter.State) -> AsyncImagePainter.State)?) ?: AsyncImagePainter.DefaultTransform,
    cb<AsyncImagePainter.State>(onState),
    uw(alignment) as Alignment? ?: Alignment.Center, uw(contentScale) as ContentScale? ?: ContentScale.Fit, alpha,
    uw(colorFilter) as ColorFilter?, filterQuality, clipToBounds,
)

/** SubcomposeAsyncImage with the singleton loader; each slot gets the scope as a vbn and its state as a k01.b. */
@Composable @JvmName("e2mB")
fun e2mB(
    model: Any?, contentDescription: String?, modifier: Modifier = Modifier, transform: Function1<*, *>? = null,
    loading: Any? = null, success: Any? = null, error: Any? = null, onLoading: Function1<*, *>? = null,
    onSuccess: Function1<*, *>? = null, onError: Function1<*, *>? = null, alignment: Any? = null, contentScale: Any? = null,
    alpha: Float = 1f, colorFilter: Any? = null, filterQuality: FilterQuality = DrawScope.DefaultFilterQuality, clipToBounds: Boolean = true,
    modelEqualityDelegate: Any? = null,
) = SubcomposeAsyncImage(
    uw(model), contentDescription, modifier.u(),
    (transform as ((AsyncImagePainter.State) -> AsyncImagePainter.State)?) ?: AsyncImagePainter.DefaultTransform,
    slotOf(loading), slotOf(success), slotOf(error), cb<AsyncImagePainter.State.Loading>(onLoading),
    cb<AsyncImagePainter.State.Success>(onSuccess), cb<AsyncImagePainter.State.Error>(onError),
    uw(alignment) as Alignment? ?: Alignment.Center, uw(contentScale) as ContentScale? ?: ContentScale.Fit, alpha,
    uw(colorFilter) as ColorFilter?, filterQuality, clipToBounds,
)
