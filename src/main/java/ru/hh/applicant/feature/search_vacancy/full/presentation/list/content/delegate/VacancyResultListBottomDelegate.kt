package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate

import android.view.View
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList

/**
 * The list under the map: it can't be pulled to refresh (the map moves it) and it shows its title,
 * the count of what was found.
 */
class VacancyResultListBottomDelegate(list: SearchVacancyResultList) : ResultListDelegateNormal(list) {

    override fun attach() {
        refreshLayout?.isEnabled = false
        titleView?.visibility = View.VISIBLE
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        refreshLayout?.isRefreshing = false
    }
}
