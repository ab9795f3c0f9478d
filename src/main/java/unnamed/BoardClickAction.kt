/*
 * Binds one board to onClick, giving a no-argument click action.
 */
package unnamed

class BoardClickAction(
    private val onClick: (Board) -> Unit,
    private val board: Board,
) : () -> Unit {
    override fun invoke() {
        onClick(board)
    }
}
