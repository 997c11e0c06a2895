package ru.hh.applicant.feature.resume.merge_wizard.holder

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What the merge wizard's holder tells its view: the loader, an error, the steps done, and the
 * resume data changed by the merge (which asks for the info-updated alert).
 */
sealed class MergeResumesEvent {
    data class Loading(val isLoading: Boolean) : MergeResumesEvent()
    class ShowStepsCompleted : MergeResumesEvent()
    data class ShowError(val message: TextRes) : MergeResumesEvent() {
        constructor(message: String) : this(TextRes.fromString(message))
    }
    class ResumeDataUpdatedOnClose : MergeResumesEvent()
    class ResumeDataUpdatedOnMerge : MergeResumesEvent()
}
