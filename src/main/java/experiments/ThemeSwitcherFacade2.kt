package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * Employer rating experiment, variant C: the vacancy card always shows the employer's rating.
 */
class ThemeSwitcherFacade2 : ExperimentKeyProvider {
    override val key: String = "apps_employer_rating_on_card_c"
}
