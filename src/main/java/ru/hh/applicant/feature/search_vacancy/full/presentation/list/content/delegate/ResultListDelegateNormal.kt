/*
 * Drives the full results list's refresh layout, loader and title by finding them inside the list
 * on every use. Each call therefore works on the views the list holds at that moment, and it does
 * nothing when one of them is absent. VacancyResultListBottomDelegate reuses these views and
 * overrides only attach and setRefreshing.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList

/**
 * The full results list: pulled down it refreshes, its loader shows at its end while a page
 * loads, and it has no title of its own.
 */
open class ResultListDelegateNormal(protected val list: SearchVacancyResultList) : ResultListDelegate {

    /**
     * These are getters, not stored fields, so a lookup made after the list creates its views
     * again finds the new ones.
     */
    protected val refreshLayout: SwipeRefreshLayout? get() = list.findViewById(R.id.resultListRefresh)
    protected val loader: View? get() = list.findViewById(R.id.resultListLoader)
    protected val titleView: TextView? get() = list.findViewById(R.id.resultListTitle)

    override fun requiresRecreate() = true

    override fun attach() {
        refreshLayout?.isEnabled = true
        // The list itself is the refresh listener, so a pull is handled by the list.
        refreshLayout?.setOnRefreshListener(list)
        titleView?.visibility = View.GONE
    }

    override fun loadingView(): View? = loader

    override fun hideIndicator() {
        loader?.visibility = View.GONE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refreshLayout?.isRefreshing = isRefreshing
    }

    override fun showEmpty() {
        loader?.visibility = View.GONE
    }

    override fun showLoading() {
        loader?.visibility = View.VISIBLE
    }

    override fun setTitle(title: String) {
        titleView?.text = title
    }
}
