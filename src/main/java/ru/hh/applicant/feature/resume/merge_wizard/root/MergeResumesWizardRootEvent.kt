package ru.hh.applicant.feature.resume.merge_wizard.root

/**
 * What the merge wizard's root tells its view once: a message to show, or that the wizard closes.
 */
internal sealed class MergeResumesWizardRootEvent {
    data class ShowMessage(val message: String) : MergeResumesWizardRootEvent()
    class Close : MergeResumesWizardRootEvent()
}
