package errortext

import android.content.Context
import resources.ErrorStrings

/**
 * The text that tells the user of an error: no connection, or the service failing.
 */
object ErrorText {

    fun noInternet(context: Context, error: Throwable): String = context.getString(ErrorStrings.noInternetError)

    /**
     * The server's own message when it gave one, else the common text of a failed service.
     */
    fun fromError(context: Context, error: Throwable): String =
        error.message?.takeIf { it.isNotBlank() && error !is java.io.IOException } ?: context.getString(ErrorStrings.serviceError)
}
