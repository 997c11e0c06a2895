package builderexperiment

import experiments.facade.ExperimentKeyProvider

/**
 * Resume editing through the profile builder instead of the edit screens.
 */
class ResumeProfileBuilderExperiment : ExperimentKeyProvider {
    override val key: String = "apps_resume_profile_builder"
}
