package ru.hh.applicant.core.model.vacancy.contacts

import java.io.Serializable
import ru.hh.shared.core.model.vacancy.Employer

/**
 * The contacts of a vacancy's employer to show.
 */
data class CysaNexArguments(
    val vacancyId: String,
    val employer: Employer,
    val advContext: String?,
) : Serializable
