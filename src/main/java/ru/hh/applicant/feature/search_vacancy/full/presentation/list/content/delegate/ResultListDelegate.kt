package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate

import android.view.View

/**
 * What differs between the ways the search results list is shown (the full list, the list under
 * the map): its pull to refresh, its loader and its title.
 */
interface ResultListDelegate {

    /** True when the list needs its views made for this delegate. */
    fun requiresRecreate(): Boolean

    fun attach()

    fun loadingView(): View?

    fun hideIndicator()

    fun setRefreshing(isRefreshing: Boolean)

    fun showEmpty()

    fun showLoading()

    fun setTitle(title: String)

    companion object {
        /** The delegate of a list that shows nothing yet. */
        fun empty(): ResultListDelegate = object : ResultListDelegate {
            override fun requiresRecreate() = false
            override fun attach() = Unit
            override fun loadingView(): View? = null
            override fun hideIndicator() = Unit
            override fun setRefreshing(isRefreshing: Boolean) = Unit
            override fun showEmpty() = Unit
            override fun showLoading() = Unit
            override fun setTitle(title: String) = Unit
        }
    }
}
