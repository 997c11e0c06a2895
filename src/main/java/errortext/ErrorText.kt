package errortext

import android.content.Context
import resources.ErrorStrings

/**
 * The text that tells the user of an error: no connection, or the service failing.
 */
object ErrorText {

    fun noInternet(context: Context, error: Throwable): String = context.getString(ErrorStrings.noInternetError)

    /**
     * Any error but a missing connection reads as the service failing.
     */
    fun fromError(context: Context, error: Throwable): String = context.getString(ErrorStrings.serviceError)
}
