/*
 * Holds the string resource shown as the message when there is no connection.
 */
package connectionres

import ru.hh.android.R

object NoConnectionStrings {
    val MESSAGE: Int = R.string.no_connection_message
}
