package experiments

import experiments.facade.ExperimentKeyProvider

/**
 * Employer rating experiment, variant B: the vacancy card shows the employer's rating on vacancies
 * with a brand cover image.
 */
class EmployerRatingBExperiment : ExperimentKeyProvider {
    override val key: String = "apps_employer_rating_on_card_b"
}
