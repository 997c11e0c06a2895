package analytics

import android.net.Uri

/**
 * The app was opened by a link: [uri] is the link.
 */
data class AppOpenEvent(val uri: Uri)
