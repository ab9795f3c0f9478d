/*
 * Refreshes by calling the list controller's reload with 0.
 */
package unnamed

internal suspend fun detailRefresh(listController: ListController) {
    listController.reload(0)
}
