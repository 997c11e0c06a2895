package ru.hh.shared.core.utils.android

import android.net.Uri

/**
 * Whether [uri] names something to open: it has a scheme and a path or host.
 */
fun isValidUri(uri: Uri?): Boolean =
    uri != null && !uri.scheme.isNullOrBlank() && (!uri.path.isNullOrBlank() || !uri.host.isNullOrBlank())
