package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that shows career courses to the users it covers.
 */
class CareerCoursesExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_career_courses"
}
