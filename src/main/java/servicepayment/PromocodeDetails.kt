package servicepayment

/**
 * What a checked promocode gives: the price with it, whether it makes the service free, the
 * package it was applied to, and the server's description of it.
 */
data class PromocodeDetails(
    val price: Double?,
    val isFree: Boolean,
    val appliedPackage: String?,
    val description: String? = null,
) {
    /** A code the server applied to a package; one being edited is applied to none. */
    val isApplied: Boolean get() = appliedPackage != null
}
