package resumelist

import experiments.facade.ExperimentKeyProvider

/**
 * Variant B of the new resume list; any of A, B and C turns the new list on.
 */
class ResumeListExperimentB : ExperimentKeyProvider {
    override val key: String = "apps_resume_list_b"
}
