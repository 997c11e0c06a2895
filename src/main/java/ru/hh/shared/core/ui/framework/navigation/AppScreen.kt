package ru.hh.shared.core.ui.framework.navigation

/**
 * A screen of the app, as the feature apis hand it out to be navigated to.
 */
typealias AppScreen = Screen2
