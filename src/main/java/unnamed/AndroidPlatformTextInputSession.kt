/*
 * Turns each text input request for the view into a kob, built with a lambda that cancels scope Z,
 * and hands it to zal.j with E2. Editor creation and e() are forwarded to zal.f(E2), giving null
 * or false when that is null.
 */
package unnamed

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class AndroidPlatformTextInputSession(
	override val view: View,
	private val Y: lfo,
	private val Z: CoroutineScope,
) : zph,

	CoroutineScope {
	override val coroutineContext: CoroutineContext
		get() = Z.coroutineContext

	private val E2: AtomicReference<zal.a<kob>> = zal.b()
	override suspend fun a(
		request: uph,
	): Nothing =
		zal.j(
			E2,
			{
				kob(request) {
					Z.cancel()
				}
			},
			{ session ->
				suspendCancellableCoroutine<Nothing> { continuation ->
					Y.e()
					// On cancellation, session.d() runs and then Y.f(), pairing with the Y.e()
					// call above; the call never resumes normally.
					continuation.invokeOnCancellation {
						session.d()
						Y.f()
					}
				}
			},
		)

	fun d(
		info: EditorInfo,
	): InputConnection? = zal.f(E2)?.c(info)

	fun e(): Boolean = zal.f(E2)?.e() == true
}
