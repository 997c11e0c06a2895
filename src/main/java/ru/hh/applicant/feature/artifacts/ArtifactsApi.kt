package ru.hh.applicant.feature.artifacts

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.artifacts.data.model.ArtifactsMenuParams
import ru.hh.applicant.feature.artifacts.presentation.edit_description.EditDescriptionParams
import ru.hh.applicant.feature.artifacts.presentation.viewer.ArtifactViewerParams

/**
 * What the rest of the app asks of the resume pictures feature: its screens.
 */
interface ArtifactsApi {

    fun createEditDescriptionFragment(params: EditDescriptionParams): Fragment

    fun createArtifactViewerFragment(params: ArtifactViewerParams): Fragment

    fun createArtifactsMenuDialog(params: ArtifactsMenuParams): DialogFragment
}
