package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * String ids of the responses streak banner.
 */
object StringIds {
    @StringRes val goalReached: Int = R.string.negotiation_streak_goal_reached
}
