package res

import ru.hh.android.R

/**
 * Counted strings of a vacancy's page: reviews of its employer and driving licence categories.
 */
object StringIds {
    val reviewsCount = R.plurals.vacancy_reviews_count
    val driverLicenseCategories = R.plurals.vacancy_driver_license_categories
}
