package ru.hh.applicant.feature.artifacts.presentation.edit_description

import java.io.Serializable

/**
 * The portfolio image [artifactId] whose [description] the user edits.
 */
data class EditDescriptionParams(
    val artifactId: String,
    val description: String,
) : Serializable
