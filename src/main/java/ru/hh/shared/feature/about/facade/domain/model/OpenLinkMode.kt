package ru.hh.shared.feature.about.facade.domain.model

/**
 * Where a link opens: in the app's own browser screen or in another app.
 */
enum class OpenLinkMode {
    INTERNAL,
    EXTERNAL,
}
