package transition

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment under which a screen the resume wizard opens after its end shows full screen.
 */
class ResumeWizardScreenTransitionExperiment : ExperimentKeyProvider {
    override val key: String = "android_resume_wizard_screen_transition"
}
