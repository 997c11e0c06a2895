package ru.hh.shared.core.model.employer

import kotlinx.serialization.Serializable

/**
 * Staff's rating of an employer: the average score and how many reviews it rests on.
 */
@Serializable
data class EmployerRating(
    val totalRating: Float,
    val reviewsCount: Int,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
