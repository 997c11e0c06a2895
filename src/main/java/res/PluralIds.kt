package res

import ru.hh.android.R

/**
 * Counted texts of the mentor list's filters.
 */
object PluralIds {
    val buttonTextMentorCount = R.plurals.mentor_filters_button_mentor_count
    val profCategoriesApply = R.plurals.mentor_filters_prof_categories_apply
}
