package vacancytoggle

import experiments.facade.ExperimentKeyProvider

/** Takes the want-to-work banner off the vacancy's employer card. */
class RemoveTargetEmployerToggle : ExperimentKeyProvider {
    override val key: String = "an_appl_remove_target_employer"
}
