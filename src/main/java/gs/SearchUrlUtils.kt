package gs

import android.net.Uri

/**
 * Helpers for search urls: a url's builder without its query, and its query's parameters in order.
 */
object SearchUrlUtils {

    /** A builder of [url] with its scheme, host, path and fragment, and no query. */
    fun createBuilderWithoutQuery(url: String): Uri.Builder = Uri.parse(url).buildUpon().clearQuery()

    /** The parameters of [url]'s query as name and value, decoded, in their order, repeated names each time. */
    fun parseQueryParameters(url: String): List<Pair<String, String>> =
        Uri.parse(url).encodedQuery.orEmpty()
            .split('&')
            .filter { it.isNotEmpty() }
            .map { param ->
                val name = param.substringBefore('=')
                val value = if ('=' in param) param.substringAfter('=') else ""
                Uri.decode(name) to Uri.decode(value)
            }
}
