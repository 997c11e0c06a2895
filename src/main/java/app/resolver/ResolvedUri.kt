package app.resolver

import android.net.Uri

/**
 * What a link of the web client leads to, once resolved.
 */
data class ResolvedUri(val uri: Uri)
