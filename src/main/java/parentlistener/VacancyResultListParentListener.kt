package parentlistener

/**
 * What a result list hears of the screen that holds it: that screen was hidden or shown again.
 */
interface VacancyResultListParentListener {

    fun onParentHidden()

    fun onParentShown()
}
