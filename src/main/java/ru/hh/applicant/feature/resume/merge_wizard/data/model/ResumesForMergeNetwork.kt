/*
 * Serializable network payload holding a resume list that defaults to empty.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResumesForMergeNetwork(
    val items: List<ResumeForMergeNetwork> = listOf(),
)
