package ru.hh.applicant.core.ui.employers_card

/**
 * What an employer card shows beside the employer's name.
 */
sealed class EmployerCardContent {

    data class EmployerCardImage(val text: String) : EmployerCardContent()
}
