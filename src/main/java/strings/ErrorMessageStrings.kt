package strings

import ru.hh.android.R

/**
 * The texts of the activity card.
 */
object ErrorMessageStrings {
    val userActivityTitle = R.string.user_activity_title
    val userActivityDescription = R.string.user_activity_description
}
