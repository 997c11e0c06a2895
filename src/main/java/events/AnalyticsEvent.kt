package events

import android.net.Uri

/**
 * An event an outside analytics tracker reports: a named value, or the app's opening by a link.
 */
sealed class AnalyticsEvent {

    /** The event [name] with its [label], if it has one. */
    data class NamedValueEvent(val name: String, val label: String?) : AnalyticsEvent()

    /** The app was opened by the link [targetUri]. */
    data class OpenAppEvent(val targetUri: Uri) : AnalyticsEvent()
}
