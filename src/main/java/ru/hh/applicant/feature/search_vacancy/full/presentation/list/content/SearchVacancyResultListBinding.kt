package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.shared.core.ui.design_system.organisms.stub.StubView

/**
 * The views of the search results list, inflated into [root]: the list part (its rows and stub)
 * and the bar shown in its place while the list is collapsed.
 */
class SearchVacancyResultListBinding(private val root: ViewGroup) : ViewBinding {

    init {
        LayoutInflater.from(root.context).inflate(R.layout.search_vacancy_result_list, root, true)
    }

    val list: View = root.findViewById(R.id.resultListContent)
    val recyclerView: RecyclerView = root.findViewById(R.id.vacancyListRecyclerView)
    val zeroStateView: StubView = root.findViewById(R.id.resultListZeroState)
    val paginationContainer: View = root.findViewById(R.id.resultListPaginationContainer)
    val paginationView: View? = root.findViewById(R.id.resultListPagination)

    override fun getRoot(): View = root
}
