package toggles

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that opens the mentor list's filters in their new form.
 */
class MentorFiltersV2Toggle : ExperimentKeyProvider {
    override val key: String = "marketplace_mentor_filters_v2"
}
