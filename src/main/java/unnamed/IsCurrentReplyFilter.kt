/*
 * Predicate that keeps a prepared web reply only while the repository reports it as current.
 */
package unnamed

class IsCurrentReplyFilter(
    private val repo: WapRepository
) : Function1<WapRepository.PreparedWebReply, Boolean> {
    override fun invoke(p1: WapRepository.PreparedWebReply): Boolean {
        return repo.isCurrent(p1)
    }
}
