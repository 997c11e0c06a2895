package ru.hh.shared.core.model.rate_app

/**
 * What happened to the rate-the-app dialog.
 */
enum class RateAppEvent {
    DIALOG_SHOWN,
    RATE_CLICKED,
    NOT_NOW_CLICKED,
}
