package resumeservicesapi

/**
 * What the resume list asks of the paid services: whether the resume audit and the resume's auto
 * renewal are on offer.
 */
interface TordeZoDeps {

    fun isResumeAuditEnabled(): Boolean

    fun isAutoRenewalEnabled(): Boolean
}
