package servicepayment

import resource.Resource

/**
 * A promocode as typed, with its check on the server (nothing yet, running, its details, or failed).
 */
data class PromocodeDraft(
    val inputCode: String,
    val resource: Resource<PromocodeDetails>,
)
