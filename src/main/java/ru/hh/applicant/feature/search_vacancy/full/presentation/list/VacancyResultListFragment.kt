package ru.hh.applicant.feature.search_vacancy.full.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resume.period.SearchParams
import io.reactivex.disposables.Disposable
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import vacancylist.VacancyListState

/**
 * The list of the vacancies found for the search of the results container that holds it (its
 * scope comes from the container's): the first page, loaded from the server when the view opens.
 */
class VacancyResultListFragment : BaseFragment() {

    private val di: DiFragmentPlugin by diPlugin { emptyArray() }

    private val screenData: ScopeKeyWithMode
        @Suppress("DEPRECATION")
        get() = requireArguments().getSerializable(ARG_SCREEN_DATA) as ScopeKeyWithMode

    private val adapter = VacancyNamesAdapter()
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.vacancyListRecyclerView
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@VacancyResultListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = di.scope
        val interactor = scope.getInstance(SearchVacancyContainerInteractor::class.java)
        val initParams = scope.getInstance(SearchVacancyInitParams::class.java)
        val schedulers = scope.getInstance(SchedulersProvider::class.java)
        interactor.attachSearchContext(SearchContextType.LIST)
        val search = interactor.searchStateForContext(SearchContextType.LIST).search
        loading = scope.getInstance(VacancyListSource::class.java)
            .getVacancyList(
                FetcherParams<Any>(page = 0, perPage = PAGE_SIZE),
                VacancyListState(SearchParams(search, initParams.hhtmLabel, screenData.hhtmFromLabel)),
            )
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe({ adapter.setItems(it.vacancies) }, { adapter.setItems(emptyList()) })
    }

    override fun onDestroyView() {
        loading?.dispose()
        di.scope.getInstance(SearchVacancyContainerInteractor::class.java).detachSearchContext(SearchContextType.LIST)
        super.onDestroyView()
    }

    private class VacancyNamesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<SmallVacancy> = emptyList()

        fun setItems(vacancies: List<SmallVacancy>) {
            items = vacancies
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val ARG_SCREEN_DATA = "arg_screen_data"
        private const val PAGE_SIZE = 20

        fun newInstance(data: ScopeKeyWithMode): VacancyResultListFragment =
            VacancyResultListFragment().withArgs { putSerializable(ARG_SCREEN_DATA, data) }
    }
}
