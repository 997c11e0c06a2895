package ru.hh.shared.core.ui.framework.navigation

/**
 * The name some features give to [Screen]: a screen that the navigation opens as a fragment.
 */
interface Screen2 : Screen
