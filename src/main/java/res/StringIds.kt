package res

import ru.hh.android.R

/**
 * Counted strings of a vacancy's page: reviews of its employer and driving licence categories;
 * texts of the mentor list's filters.
 */
object StringIds {
    val reviewsCount = R.plurals.vacancy_reviews_count
    val driverLicenseCategories = R.plurals.vacancy_driver_license_categories

    val filtersTitle = R.string.mentor_filters_title
    val purposeFilterName = R.string.mentor_filters_purpose
    val profCategoriesFilterName = R.string.mentor_filters_prof_categories
    val purposeSelectTitle = R.string.mentor_filters_purpose_select_title
    val profCategoriesSelectTitle = R.string.mentor_filters_prof_categories_select_title
    val profCategoriesApplyDefault = R.string.mentor_filters_prof_categories_apply_default
    val buttonTextNoCount = R.string.mentor_filters_button_no_count
    val buttonTextNoMentors = R.string.mentor_filters_button_no_mentors
    val buttonTextReset = R.string.mentor_filters_reset
}
