package ru.hh.shared.feature.chat.core.ui.model.resume

/**
 * What a tap on a chat's resume opens: the hidden resume's visibility settings, or the resume itself.
 */
sealed class ResumeBottomSheetAction {

    data class OpenVisibilitySettings(val resumeId: String, val settingsHash: String) : ResumeBottomSheetAction()

    data class OpenResume(val resumeId: String, val resumeHash: String) : ResumeBottomSheetAction()
}
