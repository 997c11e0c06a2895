package uuid

import android.net.Uri

/**
 * The device's id in links that the site opens for it.
 */
object UuidUrlParams {

    private const val UUID_PARAM = "uuid"

    /**
     * The link with [uuid] in its query; a link that has an id already keeps its own.
     */
    fun appendUuid(url: String, uuid: String): String {
        val uri = Uri.parse(url)
        if (uri.isOpaque || uri.getQueryParameter(UUID_PARAM) != null) return url
        return uri.buildUpon().appendQueryParameter(UUID_PARAM, uuid).build().toString()
    }
}
