package ru.hh.shared.core.utils.android

import android.net.Uri

/**
 * The same uri with one more query parameter at the end.
 */
fun Uri.appendQueryParameter(name: String, value: String): Uri =
    buildUpon().appendQueryParameter(name, value).build()

/**
 * The url with the given query parameters appended in order, encoded.
 */
fun String.appendQueryParams(vararg params: Pair<String, String>): String =
    params.fold(Uri.parse(this)) { uri, (name, value) -> uri.appendQueryParameter(name, value) }.toString()
