package ru.hh.applicant.feature.skills_gap.domain.model

import java.io.Serializable

/**
 * The skills gap's analysis of a profession at a grade: the key skills its vacancies ask for, most
 * asked first.
 */
data class TelsaRioDataModel(
    val skills: List<String>,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
