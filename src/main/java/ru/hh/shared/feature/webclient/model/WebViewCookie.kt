package ru.hh.shared.feature.webclient.model

/**
 * A cookie the app's browser sets for [url] before it opens a page: [value] is the cookie's
 * "name=value" text.
 */
data class WebViewCookie(
    val url: String,
    val value: String,
)
