package vacancyres

import ru.hh.android.R

/**
 * Texts of the short vacancy list.
 */
object StringRes {
    val emptyListTitle: Int = R.string.short_vacancy_empty_list_title
}
