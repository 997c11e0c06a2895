package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment in which the resume list shows a low-interest resume's audit offer through its
 * own screen rather than the resume profile's dialog.
 */
class ResumeListExperiment : ExperimentKeyProvider {
    override val key: String = "android_resume_list_audit"
}
