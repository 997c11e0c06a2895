package ru.hh.shared.core.ui.alrorix.uikit.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * True on a wide screen (600dp and wider, a tablet), where components cap their width; the app's theme provides it.
 */
val LocalWideScreen = staticCompositionLocalOf { false }
