package ru.hh.shared.core.ui.framework.navigation

/**
 * The name features use for [NavigationScreen].
 */
typealias NavScreen = NavigationScreen
