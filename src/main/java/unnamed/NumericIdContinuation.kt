/*
 * Deferred call that asks the repository to prepare a web reply for a draft and numeric id, which
 * may yield null.
 */
package unnamed

class NumericIdContinuation(
    private val repo: WapRepository,
    private val draft: PostDraft,
    private val id: Long
) {
    suspend operator fun invoke(): WapRepository.PreparedWebReply? {
        return repo.prepareWebReply(draft, id)
    }
}
