package ru.hh.applicant.core.ui.employers_card

/**
 * The logo an employer card shows.
 */
sealed class EmployerCardLogo {

    /** The employer's logo at [url]; none when the employer has no logo. */
    data class LogoSpec(val url: String?) : EmployerCardLogo()
}
