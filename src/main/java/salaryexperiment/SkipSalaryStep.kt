package salaryexperiment

import experiments.SkipSalaryExperimentParams
import experiments.facade.isEnabled

/** Whether the position step saves a default salary instead of opening the salary dialog. */
fun isSkipSalaryStepEnabled(): Boolean = SkipSalaryExperimentParams().isEnabled()
