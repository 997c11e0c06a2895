/*
 * Hosts the search results list in a ComposeView. A fragment-level Toothpick module binds the
 * screen's key and list mode, the list delegate, and one shared aggregator, pagination feature,
 * list feature, competitor feature and sort-order publisher, and the view model is then taken
 * lazily from that scope. The screen receives the view model plus a callback that builds a
 * sort-order view model for the aggregator's current search. The view model is cleared in
 * onDestroy only if it was ever created.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import repository.SearchOrderSource
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.applicant.feature.search_vacancy.full.data.search.VacancySearchOrderDataRepository
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.VacancyResultListDelegateProvider
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListPaginationFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.SortOrderTypeIdPublisher
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The results container's list as the new (Alrorix) design shows it: [VacancySearchViewModelV2]
 * over the list's aggregator, in the container's scope (the search session and its results), drawn
 * by [VacancySearchScreen]. The view model is attached while the fragment is started.
 */
internal class VacancySearchFragmentV2 : BaseFragment() {

    /**
     * screenData is read from the arguments when this module is built, so they must be present by
     * then; newInstance sets them.
     */
    private val di: DiFragmentPlugin by diPlugin {
        arrayOf(
            module {
                bind<ScopeKeyWithMode>().toInstance(screenData)
                bind<SearchVacancyListMode>().toInstance(screenData.listMode)
                // This binds a provider class rather than an instance, so Toothpick gets the
                // delegate from VacancyResultListDelegateProvider.
                bind<VacancyResultListDelegate>().toProvider(VacancyResultListDelegateProvider::class)
                // The view model, its converters and the sort orders share the list's aggregator,
                // features and the sort order publisher.
                bind<VacancyResultListAggregator>().singleton()
                bind<VacancyResultListPaginationFeature>().singleton()
                bind<VacancyResultListFeature>().singleton()
                bind<CompetitorVacanciesFeature>().singleton()
                bind<SortOrderTypeIdPublisher>().singleton()
                bind<SearchOrderSource>().toClass<VacancySearchOrderDataRepository>().singleton()
                // A hidden card's vacancy is found among the list's loaded pages.
                bind<SmallVacancyConverter>().toProviderInstance { SmallVacancyConverter(::loadedVacancies) }
            }
        )
    }

    /**
     * The argument is read afresh on each access. Missing arguments make requireArguments throw,
     * and a missing or wrong-typed value fails the cast.
     */
    private val screenData: ScopeKeyWithMode
        /**
         * The single-argument getSerializable is deprecated on newer Android versions in favour of
         * the typed overload, and the suppression keeps the untyped call.
         */
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_SCREEN_DATA) as ScopeKeyWithMode

    /**
     * The Lazy is kept apart from the delegate so onDestroy can call isInitialized on it.
     */
    private val viewModelHolder = lazy { di.scope.getInstance(VacancySearchViewModelV2::class.java) }

    private val viewModel: VacancySearchViewModelV2 by viewModelHolder

    /**
     * Whichever comes first, composition reading viewModel or onStart calling attach, triggers the
     * lazy lookup in the fragment scope.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AlrorixTheme {
                    // The function reference is passed, not its result, so the sort-order view
                    // model is built only when the order is clicked and reflects the search at
                    // that moment.
                    VacancySearchScreen(viewModel, ::sortOrders)
                }
            }
        }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
    }

    /**
     * Detach runs before super.onStop, mirroring attach after super.onStart, so the view model is
     * live only inside the fragment's own start and stop.
     */
    override fun onStop() {
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        // Without this check, a fragment destroyed before its view model was ever read would build
        // the view model and its dependencies only to clear it.
        if (viewModelHolder.isInitialized()) viewModel.clear()
        super.onDestroy()
    }

    /**
     * The aggregator is a singleton in this scope, so this reads the same pages the list shows.
     * Any state other than LoadableValue gives an empty list, so no vacancy is found then.
     */
    private fun loadedVacancies(): List<SmallVacancy> =
        when (val pages = di.scope.getInstance(VacancyResultListAggregator::class.java).state()) {
            is PaginationState.LoadableValue -> pages.items
            else -> emptyList()
        }

    /** The sort orders of the list's current search, sharing the list's publisher. */
    private fun sortOrders(): VacancySortOrderViewModel {
        // SearchContextType.LIST selects the list's search session. The search is captured now, so
        // an open sort sheet does not see later changes to it.
        val search = di.scope.getInstance(VacancyResultListAggregator::class.java).searchSessionState(SearchContextType.LIST).search
        // Each call makes a new view model, but the publisher is this scope's singleton, so a
        // picked order reaches everything else holding that publisher.
        return VacancySortOrderViewModel(
            di.scope.getInstance(VacancySearchOrderDataRepository::class.java),
            di.scope.getInstance(SortOrderTypeIdPublisher::class.java),
            search,
        )
    }

    companion object {
        private const val ARG_SCREEN_DATA = "arg_screen_data"

        /**
         * This is the only path here that stores the argument screenData reads. A fragment created
         * without it fails on its first use of screenData.
         */
        fun newInstance(data: ScopeKeyWithMode): VacancySearchFragmentV2 =
            VacancySearchFragmentV2().withArgs { putSerializable(ARG_SCREEN_DATA, data) }
    }
}
