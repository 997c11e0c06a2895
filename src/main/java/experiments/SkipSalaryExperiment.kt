package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that skips the salary of the resume wizard's position step: the position is saved
 * with a default salary, and its title is picked in the bottom-sheet suggest.
 */
class SkipSalaryExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_resume_wizard_skip_salary"
}
