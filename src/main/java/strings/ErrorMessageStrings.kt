/*
 * A plain holder of R.string ids, typed as Int by inference; callers resolve them through Android
 * resources.
 */
package strings

import ru.hh.android.R

/**
 * The texts of the activity card.
 */
object ErrorMessageStrings {
    val userActivityTitle = R.string.user_activity_title
    val userActivityDescription = R.string.user_activity_description
    val errorTitle = R.string.user_activity_error_title
    val errorDescription = R.string.user_activity_error_description
    /**
     * message and buttonText pair an events error text with its retry caption.
     */
    val message = R.string.user_activity_events_error
    val buttonText = R.string.user_activity_events_retry
    val loadingSomethingWrong = R.string.loading_something_wrong
}
