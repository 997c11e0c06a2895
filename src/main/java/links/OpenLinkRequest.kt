package links

import android.net.Uri
import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode

/**
 * A link to open, where ([mode]), and whether the user's session goes with it ([withAutoLogin])
 * and the app marks it as opened from the app ([fromApp]).
 */
data class OpenLinkRequest(
    val url: String,
    val mode: OpenLinkMode,
    val withAutoLogin: Boolean,
    val fromApp: Boolean,
) {
    /**
     * The link with its marks as query parameters.
     */
    fun toLink(): String {
        val builder = Uri.parse(url).buildUpon()
        if (withAutoLogin) builder.appendQueryParameter(AUTO_LOGIN, "true")
        if (fromApp) builder.appendQueryParameter(FROM_APP, "true")
        return builder.build().toString()
    }

    private companion object {
        const val AUTO_LOGIN = "autologin"
        const val FROM_APP = "from_app"
    }
}
