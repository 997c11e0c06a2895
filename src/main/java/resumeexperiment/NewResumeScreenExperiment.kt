package resumeexperiment

import experiments.facade.ExperimentKeyProvider

/**
 * The new resume screen: where it is on, a resume of the list opens inside the list's own stack.
 */
class NewResumeScreenExperiment : ExperimentKeyProvider {
    override val key: String = "apps_new_resume_screen"
}
