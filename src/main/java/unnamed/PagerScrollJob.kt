/*
 * Suspendable job, made by scrollPagerToPage, that moves pagerState to page with arg.y and the
 * spec from n1k.k(); invoke builds a fresh copy through u and runs its y.
 */
package unnamed

class PagerScrollJob(
    private val pagerState: arg,
    private val page: Int,
    completion: j35<Any?>?,
) : sin(2, completion), (x85, j35<Unit>) -> Any? {
    private var label: Int = 0

    override fun invoke(scope: x85, completion: j35<Unit>): Any? {
        return (u(scope, completion) as PagerScrollJob).y(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun u(value: Any?, completion: j35<*>): j35<Unit> {
        return PagerScrollJob(pagerState, page, completion as j35<Any?>) as j35<Unit>
    }

    override fun y(result: Any?): Any? {
        val suspended = gyb.l()
        when (label) {
            0 -> {
                inj.n(result)
                val animationSpec: qpp<Float> = n1k.k()
                // Set before arg.y so a resume enters branch 1; if arg.y returns the gyb.l()
                // marker, y returns it and waits.
                label = 1
                if (arg.y(pagerState, page, 0.0F, animationSpec, this, 2, null) === suspended) {
                    return suspended
                }
            }
            1 -> inj.n(result)
            else -> {
                uuk.a("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
