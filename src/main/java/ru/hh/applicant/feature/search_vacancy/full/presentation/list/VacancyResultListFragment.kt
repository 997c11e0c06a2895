package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.base.snack
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.di.module.provider.VacancyResultListDelegateProvider
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListAggregator
import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListPaginationFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.feature.VacancyResultListFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ErrorState
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.ResultListListener
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.delegate.stub.VacancyResultListStubConverter
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import stubconverter.VacancyStubConverter
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The list of the vacancies found for the search of the results container that holds it (its
 * scope comes from the container's), as [VacancyResultListViewModel] makes it from the results'
 * aggregator: its pages, loaded from the server when the list opens and as it is scrolled to its
 * end, with the blocks placed between the vacancies (the query's fixes and suggestion, the
 * employers found, the autosearch hint, ads), shown as the search's result cells, or the empty and
 * error stubs, whose buttons run the search again (or show a hidden employer's vacancies). A card
 * opens its vacancy and its star adds it to the favorites through the search's host; a suggested
 * query or another sort order runs the search again; the view model's messages show as snacks.
 * The view model is attached while the fragment is started.
 */
class VacancyResultListFragment : BaseFragment() {

    // The list's screen data names its mode for the screen's analytics and its delegate.
    private val di: DiFragmentPlugin by diPlugin {
        arrayOf(
            module {
                bind<ScopeKeyWithMode>().toInstance(screenData)
                bind<SearchVacancyListMode>().toInstance(screenData.listMode)
                bind<VacancyResultListDelegate>().toProvider(VacancyResultListDelegateProvider::class)
                // The view model, the cards' listener and the analytics share the list's aggregator and features.
                bind<VacancyResultListAggregator>().singleton()
                bind<VacancyResultListPaginationFeature>().singleton()
                bind<VacancyResultListFeature>().singleton()
                bind<VacancyStubConverter>().toClass<VacancyResultListStubConverter>()
                // A hidden card's vacancy is found among the list's loaded pages.
                bind<SmallVacancyConverter>().toProviderInstance { SmallVacancyConverter(::loadedVacancies) }
            }
        )
    }

    private val screenData: ScopeKeyWithMode
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_SCREEN_DATA) as ScopeKeyWithMode

    private val disposables = CompositeDisposable()

    private val viewModelHolder = lazy { di.scope.getInstance(VacancyResultListViewModel::class.java) }

    private val viewModel: VacancyResultListViewModel by viewModelHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_vacancy_result_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view as SearchVacancyResultList
        list.setListener(object : ResultListListener by ResultListListener.empty() {
            override fun onLoadNextPage() = viewModel.loadNextPage()

            override fun onRetry() = viewModel.retry()

            // The error stub's button does what the stub names: run the search again, or show the hidden employer's vacancies.
            override fun onErrorAction(error: Throwable?) {
                (viewModel.currentUiState?.content as? ErrorState)?.let { viewModel.onStubAction(it.action) } ?: viewModel.retry()
            }
        })
        list.addComponentEventListener(viewModel::onComponentEvent)
        disposables.add(viewModel.uiStateObservable.subscribe { list.setState(it.content) })
        disposables.add(
            viewModel.singleEventsObservable.subscribe { action ->
                if (action is VacancyResultListAction.ShowMessage) {
                    action.message?.let { snack(view, it, Snackbar.LENGTH_LONG)?.show() }
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
    }

    override fun onStop() {
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (viewModelHolder.isInitialized()) viewModel.clear()
        super.onDestroy()
    }

    private fun loadedVacancies(): List<SmallVacancy> =
        when (val pages = di.scope.getInstance(VacancyResultListAggregator::class.java).state()) {
            is PaginationState.LoadableValue -> pages.items
            else -> emptyList()
        }

    companion object {
        private const val ARG_SCREEN_DATA = "arg_screen_data"

        fun newInstance(data: ScopeKeyWithMode): VacancyResultListFragment =
            VacancyResultListFragment().withArgs { putSerializable(ARG_SCREEN_DATA, data) }
    }
}
