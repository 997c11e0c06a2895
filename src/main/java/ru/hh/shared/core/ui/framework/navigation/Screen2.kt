package ru.hh.shared.core.ui.framework.navigation

/**
 * The name some features give to [Screen]: a screen that the navigation opens as a fragment.
 */
interface Screen2 : Screen {

    /** The tag the screen's fragment and back stack entry go under. */
    val key: String get() = javaClass.name
}
