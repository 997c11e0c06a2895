package ru.hh.shared.feature.webclient.model

/**
 * What the app's browser screen opens.
 */
data class WebClientInitParams(
    val url: String,
)
