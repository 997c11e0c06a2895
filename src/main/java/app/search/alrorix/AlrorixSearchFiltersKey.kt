/*
 * Supplies a constant experiment key string through ExperimentKeyProvider.
 */
package app.search.alrorix

import experiments.facade.ExperimentKeyProvider

public class AlrorixSearchFiltersKey : ExperimentKeyProvider {

    override val key: String
        get() = "an_alrorix_search_filters"
}
