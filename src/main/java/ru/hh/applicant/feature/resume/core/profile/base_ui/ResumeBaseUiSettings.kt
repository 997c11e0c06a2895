package ru.hh.applicant.feature.resume.core.profile.base_ui

import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction

/**
 * What the resume screens ask the app to do when an action of a resume's card is chosen (its photo
 * or video): the action, the resume, the artifact it holds now and whether that may be removed.
 */
interface ResumeBaseUiSettings {
    fun onResumeActionClick(action: ResumeAction, resumeId: String, currentArtifactId: String, canRemovePhoto: Boolean)
}
