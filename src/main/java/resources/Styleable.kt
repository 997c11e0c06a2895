package resources

import ru.hh.android.R

/**
 * The attributes the app's own views read from their layouts.
 */
object Styleable {
    val searchVacancyResultList: IntArray = R.styleable.SearchVacancyResultList
    val searchVacancyResultListMode = R.styleable.SearchVacancyResultList_searchResultListMode
}
