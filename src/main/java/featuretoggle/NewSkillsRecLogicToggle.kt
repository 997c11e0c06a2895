package featuretoggle

import experiments.facade.ExperimentKeyProvider
import experiments.facade.isEnabled

/**
 * The switch of the recommended key skills' new logic: many skills loaded at once and paged on the
 * device, instead of a request for each page.
 */
class NewSkillsRecLogicToggle : ExperimentKeyProvider {
    override val key: String = "android_new_skills_rec_logic"
}

fun isNewSkillsRecLogicToggleEnabled(): Boolean = NewSkillsRecLogicToggle().isEnabled()
