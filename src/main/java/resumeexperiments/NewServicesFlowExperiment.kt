package resumeexperiments

import experiments.facade.ExperimentKeyProvider

/**
 * The new flow of the paid services on the resume list (the career consultation among them).
 */
class NewServicesFlowExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_new_services_flow"
}
