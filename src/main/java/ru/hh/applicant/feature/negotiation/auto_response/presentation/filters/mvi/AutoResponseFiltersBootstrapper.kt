package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import autoresponse.AutoResponseDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature.Wish
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

/**
 * Supplies the filter feature's starting wishes: the initial filters first, then district and
 * industry suggestion results as they arrive.
 */
@InjectConstructor
internal class AutoResponseFiltersBootstrapper(
    private val autoResponseDeps: AutoResponseDeps,
    private val schedulersProvider: SchedulersProvider,
    private val params: FiltersParams,
    private val autoResponseFeature: AutoResponseFeature,
) : () -> Observable<Wish> {

    // The initial filters are emitted before any suggestion results
    override operator fun invoke(): Observable<Wish> = observeSuggestionsResult()
        .startWith(getInitialFilters())
        .applySchedulers(schedulersProvider)

    /**
     * Districts come from both the result stream and the updates stream, and both become
     * SetDistrictsWish. Industries come only from the result stream.
     */
    private fun observeSuggestionsResult(): Observable<Wish> =
        Observable.merge(
            autoResponseDeps
                .observeDistrictSuggestion()
                .mergeWith(autoResponseDeps.observeAlrorixDistrictSuggestion())
                .map { Wish.SetDistrictsWish(it) },
            autoResponseDeps
                .observeIndustrySuggestion()
                .map { Wish.SetIndustryWish(it) }
        )

    private fun getInitialFilters(): Observable<Wish> =
        Observable.wrap(autoResponseFeature)
            .take(1)
            .map {
                // Read once, so the suggestions that follow are not held back. Filters already in
                // progress win over the saved auto-response filters. If both
                // are null, null is passed on with the default area id.
                Wish.ApplyFiltersWish(it.currentFilters ?: it.autoResponse?.filters, params.defaultAreaId)
            }
}
