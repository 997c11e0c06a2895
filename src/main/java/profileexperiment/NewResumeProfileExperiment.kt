package profileexperiment

import experiments.facade.ExperimentKeyProvider

/**
 * The new resume screen in place of the resume profile.
 */
class NewResumeProfileExperiment : ExperimentKeyProvider {
    override val key: String = "apps_new_resume_profile"
}
