package servicedeps

/**
 * What the resume profile asks of the applicant services: whether they are offered, and whether
 * the resume's paid renewal is.
 */
interface TordeZoDeps {
    fun isTordeZoEnabled(): Boolean

    fun isRenewalEnabled(): Boolean
}
