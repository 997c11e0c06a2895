package app.search.alrorix

import experiments.facade.ExperimentKeyProvider

public class AlrorixSearchFiltersKey : ExperimentKeyProvider {

    /**
     * Returns a constant, so any edit to the string changes the experiment key used.
     */
    override fun getKey(): String {
        return "an_alrorix_search_filters"
    }
}
