package resources

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the responses streak banner and the vacancy search results.
 */
object StringIds {
    @StringRes val goalReached: Int = R.string.negotiation_streak_goal_reached
    @PluralsRes val foundVacancies: Int = R.plurals.search_result_found_vacancies
}
