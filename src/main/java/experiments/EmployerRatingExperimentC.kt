package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * Employer rating experiment, variant C: the vacancy card always shows the employer's rating.
 */
class EmployerRatingExperimentC : ExperimentKeyProvider {
    override val key: String = "apps_employer_rating_on_card_c"
}
