/*
 * Decoded possible_job_offers answer; a missing sorted_employers key decodes as an empty list.
 */
package ru.hh.applicant.feature.job_search_status.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.shared.core.model.employer.LogoUrls

@Serializable
data class PossibleJobOffersNetwork(
    @SerialName("sorted_employers")
    val sortedEmployers: List<SortedEmployerNetwork> = emptyList(),
)

/**
 * Every field is nullable. SortedEmployerConverter rejects a null employer_id and fills the other
 * nulls with empty strings or a default LogoUrls.
 */
@Serializable
data class SortedEmployerNetwork(
    @SerialName("employer_id")
    val employerId: String? = null,
    @SerialName("logo_urls")
    val logoUrls: LogoUrls? = null,
    @SerialName("employer_name")
    val employerName: String? = null,
    @SerialName("vacancy_name")
    val vacancyName: String? = null,
    @SerialName("vacancy_id")
    val vacancyId: String? = null,
    @SerialName("resume_id")
    val resumeId: String? = null,
)
