package ru.hh.shared.core.ui.alrorix.core.models

/**
 * How long a component ignores repeated clicks after one it has handled.
 */
enum class ThrottledDuration(val millis: Long) {
    Long(1000L)
}
