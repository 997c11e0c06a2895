/*
 * Binds the one dependencies object the app hands to the vacancy search scope under every contract
 * interface the scope's code asks for, so each of those injections resolves to that same instance.
 * Only the extended info converter is bound to something else: the object the dependencies return
 * for it.
 */
package searchdeps

import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter
import ru.hh.applicant.feature.search_vacancy.full.facade.BooleanStateProvider
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies
import search.contracts.CurrentSearchStore
import search.contracts.FeatureStatus
import search.contracts.ItemCounter
import search.contracts.LocationProvider
import search.contracts.ResumeProfessionRepository
import search.contracts.SearchObserver
import search.contracts.SearchPreferences
import search.contracts.SearchRepository
import search.contracts.SearchResultSaver
import search.contracts.SearchSaver
import search.contracts.SearchScreenContract
import search.contracts.SuggestionSource
import search.contracts.VacancyApi
import toothpick.config.Module
import vacancy.contracts.FavoriteStatus
import vacancy.contracts.FavoriteVacancyActions
import vacancy.contracts.VacancyEventsMarker
import vacancy.contracts.VacancyNavigator
import vacancy.contracts.VacancyNotificationSource
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource

/**
 * The vacancy search's scope gets each contract it asks for from the one object the app hands it.
 */
class SearchVacancyDepsModule(deps: SearchVacancyDependencies) : Module() {

    /**
     * Each bind(X).toInstance(deps) compiles only because SearchVacancyDependencies is a subtype
     * of X. Adding a contract here therefore means the dependencies type must extend it too, and
     * dropping a line leaves that contract unbound in this module.
     */
    init {
        bind(SearchVacancyDependencies::class.java).toInstance(deps)
        bind(FavoriteStatus::class.java).toInstance(deps)
        bind(SearchRepository::class.java).toInstance(deps)
        bind(SearchSaver::class.java).toInstance(deps)
        bind(VacancyApi::class.java).toInstance(deps)
        bind(FavoriteVacancyActions::class.java).toInstance(deps)
        bind(VacancyRespondActions::class.java).toInstance(deps)
        bind(CurrentSearchStore::class.java).toInstance(deps)
        bind(SearchResultSaver::class.java).toInstance(deps)
        bind(LocationProvider::class.java).toInstance(deps)
        bind(SuggestionSource::class.java).toInstance(deps)
        bind(VacancyRespondSource::class.java).toInstance(deps)
        bind(FeatureStatus::class.java).toInstance(deps)
        bind(SearchScreenContract::class.java).toInstance(deps)
        bind(VacancyNavigator::class.java).toInstance(deps)
        bind(SearchPreferences::class.java).toInstance(deps)
        bind(SearchObserver::class.java).toInstance(deps)
        bind(ItemCounter::class.java).toInstance(deps)
        bind(VacancyNotificationSource::class.java).toInstance(deps)
        bind(VacancyEventsMarker::class.java).toInstance(deps)
        bind(ResumeProfessionRepository::class.java).toInstance(deps)
        bind(BooleanStateProvider::class.java).toInstance(deps)
        // The converter is fetched once, while the module is built. Every injection of
        // SearchExtendedInfoConverter gets that one returned object, so a later change to what the
        // dependencies return is not seen here.
        bind(SearchExtendedInfoConverter::class.java).toInstance(deps.searchExtendedInfoConverter())
    }
}
