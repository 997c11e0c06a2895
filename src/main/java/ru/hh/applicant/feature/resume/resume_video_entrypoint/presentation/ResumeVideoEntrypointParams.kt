package ru.hh.applicant.feature.resume.resume_video_entrypoint.presentation

import java.io.Serializable
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction

/**
 * What the video entry point screen opens with: the action that led to it, the resume, its
 * current video artifact and whether the photo may be removed.
 */
data class ResumeVideoEntrypointParams(
    val action: ResumeAction,
    val resumeId: String,
    val currentArtifactId: String,
    val canRemovePhoto: Boolean,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
