package url

import android.net.Uri

/**
 * Links as people read them in a shared text.
 */
object UrlFormatter {

    /**
     * The [url] with its percent-escapes decoded, so that a path or query in another alphabet reads as written.
     */
    fun format(url: String): String = Uri.decode(url)
}
