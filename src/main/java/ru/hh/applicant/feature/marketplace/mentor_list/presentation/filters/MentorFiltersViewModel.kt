/*
 * Runs the filters screen of the mentor list. The feature's state goes through the converter to
 * become what the screen draws. The purpose and category choices come back from the shared
 * simple-select screens as results keyed by the select ids. onFirstAttach subscribes to those
 * results, so it must run before a select is shown for its choice to reach the feature.
 * onApplyClick hands the feature's draft to MentorFilterStore.apply and publishes CLOSE. The
 * feature is disposed both on back press and when the view model is cleared.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters

import io.reactivex.Observable
import res.SelectIds
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi.MentorFiltersFeature
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics.MentorFiltersAnalytics
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model.MentorFiltersState
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.model.MentorFiltersUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select.SimpleSelectData
import ru.hh.shared.feature.simple_select.multiple.MultipleSimpleSelectFacade
import ru.hh.shared.feature.simple_select.single.SingleSimpleSelectFacade
import toothpick.InjectConstructor

/**
 * The mentor list's filters: the purpose and the professional categories are picked in the simple
 * selects, the apply button (with the count of mentors found) hands them to the list and closes.
 */
@InjectConstructor
class MentorFiltersViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: MentorFiltersFeature,
    private val uiConverter: MentorFiltersUiConverter,
    private val filterStore: MentorFilterStore,
    private val analytics: MentorFiltersAnalytics,
) : MviViewModel<MentorFiltersViewModel.Event, MentorFiltersState, MentorFiltersFeature.FeatureState, Nothing>() {

    /** What the screen does once: close. */
    enum class Event { CLOSE }

    /**
     * The feature's states as they change; uiStateConverter turns each one into the screen's
     * state.
     */
    override val featureStateObservable: Observable<MentorFiltersFeature.FeatureState> = feature.observeState()

    /**
     * The feature sends no one-off news to this screen, so the stream never emits and processNews
     * is never reached.
     */
    override val featureNewsObservable: Observable<Nothing> = Observable.never()

    override val uiStateConverter: (MentorFiltersFeature.FeatureState) -> MentorFiltersState = uiConverter::toViewState

    override fun processNews(news: Nothing) = Unit

    /**
     * Subscribing on first attach only keeps a re-attached screen from subscribing twice;
     * disposeOnCleared ends both subscriptions with the view model.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        // An empty result, meaning no purpose is chosen, passes a null id to selectPurpose.
        SingleSimpleSelectFacade().api.observeResult(SelectIds.purposeSelect)
            .observeOn(schedulers.mainScheduler())
            .subscribe { selected -> feature.selectPurpose(selected.orElse(null)?.id) }
            .disposeOnCleared()
        // Results are moved to the main scheduler before they reach the feature.
        // selectProfCategories gets the whole list of chosen ids, which may be empty.
        MultipleSimpleSelectFacade().api.observeResult(SelectIds.profCategoriesSelect)
            .observeOn(schedulers.mainScheduler())
            .subscribe { selected -> feature.selectProfCategories(selected.map { it.id }) }
            .disposeOnCleared()
    }

    fun onPurposeClick() {
        // Until the filters dictionary has data, the click does nothing.
        val purposes = feature.state.filtersDictionary.data?.purposes ?: return
        // The select lists every purpose of the dictionary with the draft's purpose marked. Its
        // answer comes back through the purposeSelect subscription made in onFirstAttach.
        SingleSimpleSelectFacade().api.show(
            uiConverter.createSingleSelectParams(
                items = purposes.map { SimpleSelectData(it.id, it.name) },
                selectedId = feature.state.draft.selectedPurpose,
                hhtmContext = HhtmContext.MARKETPLACE_MENTOR_FILTERS,
            ),
        )
    }

    fun onProfCategoriesClick() {
        // Until the dictionary has its categories, the click does nothing. The chosen ids return
        // through the profCategoriesSelect subscription.
        val categories = feature.state.filtersDictionary.data?.profCategories ?: return
        MultipleSimpleSelectFacade().api.show(
            uiConverter.createMultiSelectParams(
                items = categories.map { SimpleSelectData(it.id, it.name) },
                selectedIds = feature.state.draft.selectedProfCategoryIds,
                hhtmContext = HhtmContext.MARKETPLACE_MENTOR_FILTERS,
            ),
        )
    }

    fun onResetClick() = feature.reset()

    fun onRetryClick() = feature.loadFilters()

    /**
     * Analytics gets the same draft that is then applied, and it gets it before the store changes.
     * CLOSE is published last, once the store holds the draft.
     */
    fun onApplyClick() {
        val draft = feature.state.draft
        analytics.trackFilterApply(draft.selectedPurpose, draft.selectedProfCategoryIds)
        filterStore.apply(draft)
        Event.CLOSE.publish()
    }

    /** Leaving without applying: the count still loading is not wanted any more. */
    fun onBackPressed() = feature.dispose()

    /**
     * Disposing here as well covers a screen left without going through onBackPressed.
     */
    override fun onCleared() {
        super.onCleared()
        feature.dispose()
    }
}
