package hhtm

import android.net.Uri
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Marks a link with the screen it is opened from (its `hhtmFrom` parameter), as analytics reads it.
 */
object HhtmUrlConverter {

    fun addHhtmContext(url: String, context: BaseHhtmContext): String =
        Uri.parse(url).buildUpon().appendQueryParameter(HHTM_FROM, context.hhLabel).build().toString()

    private const val HHTM_FROM = "hhtmFrom"
}
