package favorite

import ru.hh.android.R

/**
 * What the user is told when a vacancy's favorite status could not be changed.
 */
object FavoriteErrorStrings {
    /** Removing a favorite vacancy failed. */
    val favoriteVacancyError: Int = R.string.favorite_vacancy_remove_error

    /** Adding a vacancy to the favorites failed. */
    val notFavoriteVacancyError: Int = R.string.favorite_vacancy_add_error
}
