package res

import ru.hh.android.R

/**
 * The text a vacancy is shared with: its link, then what the app adds after it.
 */
object MenuItemTitles {
    val shareVacancy: Int = R.string.vacancy_share_text
}
