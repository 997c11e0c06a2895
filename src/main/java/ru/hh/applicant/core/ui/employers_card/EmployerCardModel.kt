package ru.hh.applicant.core.ui.employers_card

/**
 * An employer as a card shows it: name, address, logo and, where the card is about an offer, the
 * vacancy and resume it came through.
 */
data class EmployerCardModel(
    val id: String,
    val name: String,
    val address: String? = null,
    val logo: EmployerCardLogo? = null,
    val logoUrl: String? = (logo as? EmployerCardLogo.LogoSpec)?.url,
    val vacancy: EmployerCardContent? = null,
    val vacancyId: String? = null,
    val resumeId: String? = null,
) {
    val employerId: String
        get() = id
}
