package ru.hh.applicant.feature.resume.core.base.ui.compose.model

import resources.ErrorStrings
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

internal object ResumeButtonFactory {

    /**
     * Builds a small negative button that shows the correct-resume text and sends
     * ResumeListButtonType.CorrectResume for resumeId.
     */
    fun createDeleteResumeButton(resumeId: String) = ResumeListButtonUiItem(
        type = ResumeListButtonType.CorrectResume(resumeId = resumeId),
        spec = ButtonSpec(
            state = ButtonSpec.State(label = TextRes.fromRes(ErrorStrings.correctResumeButtonText)),
            style = ButtonSpec.Style.Negative,
            size = ButtonSpec.Size.Small,
        ),
    )

    /**
     * Uses Accent style in Secondary mode. The caption comes from label, and a tap sends
     * ResumeListButtonType.DorvaDex.
     */
    fun createAccentButton(label: TextRes, resumeId: String) = ResumeListButtonUiItem(
        type = ResumeListButtonType.DorvaDex(resumeId = resumeId),
        spec = ButtonSpec(
            state = ButtonSpec.State(label = label),
            style = ButtonSpec.Style.Accent,
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Small,
        )
    )
}
