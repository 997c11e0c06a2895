package featuretoggle

import experiments.facade.ExperimentKeyProvider
import experiments.facade.isEnabled

/** Whether the experiment is on for the user, with its postback sent (the default). */
fun ExperimentKeyProvider.withPostbackFlagDefault(): Boolean = isEnabled(withPostback = true)
