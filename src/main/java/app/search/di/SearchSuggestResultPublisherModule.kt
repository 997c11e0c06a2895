/*
 * Toothpick module binding SearchSuggestResultPublisher as a singleton, so injections in its scope
 * share one instance.
 */
package app.search.di

import ru.hh.applicant.feature.search.query.facade.SearchSuggestResultPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class SearchSuggestResultPublisherModule : Module() {
    init {
        bind<SearchSuggestResultPublisher>().singleton()
    }
}
