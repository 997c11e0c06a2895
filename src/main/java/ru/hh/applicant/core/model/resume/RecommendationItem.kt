package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * A recommendation on a resume: who recommends the applicant ([name]), their [position] and [organization]; [id] is -1
 * for one not saved yet.
 */
data class RecommendationItem(
    val id: Int,
    val name: String,
    val position: String,
    val organization: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
