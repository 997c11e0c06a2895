package ru.hh.applicant.core.model.resume

import java.io.Serializable

/**
 * How far the resume is filled: the [mandatory] fields still to fill, each by its id.
 */
data class ResumeProgress(
    val mandatory: List<ResumeProgressItem> = emptyList(),
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
