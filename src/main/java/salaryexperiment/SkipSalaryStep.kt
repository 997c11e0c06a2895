package salaryexperiment

import experiments.SkipSalaryExperiment
import experiments.facade.isEnabled

/** Whether the position step saves a default salary instead of opening the salary dialog. */
fun isSkipSalaryStepEnabled(): Boolean = SkipSalaryExperiment().isEnabled()
