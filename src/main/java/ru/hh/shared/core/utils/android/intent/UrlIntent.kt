package ru.hh.shared.core.utils.android.intent

import android.content.Intent
import android.net.Uri

/**
 * An intent that opens [url] in whatever app shows links.
 */
fun urlIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

/**
 * An intent that opens this address (a link, a geo: point) in whatever app shows it.
 */
fun Uri.toIntent(): Intent = Intent(Intent.ACTION_VIEW, this)
