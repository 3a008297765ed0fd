/*
 * Claims the ClaimEvent's delivery through the repository and returns the claim result.
 */
package app.courier.actions

class DeliveryCallAction(
  private val repository: app.courier.session.DeliveryRepository,
  private val claim: ClaimEvent
) {

    suspend fun execute(): Any? {
        return repository.claim(claim.delivery)
    }
}
