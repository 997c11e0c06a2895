package availability

import android.net.Uri

/**
 * Whether signing in is possible now: [isAvailable] is null while that is not known.
 */
data class AuthAvailability(
    val isAvailable: Boolean?,
) {

    /** The server's own sign-in is open, so the app may sign in with a login and password itself. */
    fun isNativeAuthEnabled(): Boolean = isAvailable == true

    companion object {

        fun unknown(): AuthAvailability = AuthAvailability(null)

        /**
         * The link as the app's browser opens it: a link without a scheme is taken as an https
         * one; a link that can't be read is opened as it is.
         */
        fun createWebUrlProcessorsSafe(link: String): String =
            runCatching {
                val uri = Uri.parse(link)
                if (uri.scheme.isNullOrEmpty()) "https://" + link.removePrefix("//") else link
            }.getOrDefault(link)
    }
}
