package resumelist

import experiments.facade.ExperimentKeyProvider

/**
 * Variant C of the new resume list; any of A, B and C turns the new list on.
 */
class ResumeListExperimentC : ExperimentKeyProvider {
    override val key: String = "apps_resume_list_c"
}
