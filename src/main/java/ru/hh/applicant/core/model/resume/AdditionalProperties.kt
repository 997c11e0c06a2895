package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * What the profile wizard learns beside the resume itself: whether the applicant looks for any job.
 */
data class AdditionalProperties(
    val isAnyJob: Boolean = false,
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
