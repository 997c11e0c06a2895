/*
 * Supplies a fixed experiment key through ExperimentKeyProvider; the getter returns the same
 * constant each time.
 */
package app.search.suggest

import experiments.facade.ExperimentKeyProvider

internal class SearchSuggestFeatureKey : ExperimentKeyProvider {
    override val key: String
        get() = "an_search_suggest_alrorix"
}
