package ru.hh.shared.core.ui.alrorix.component.internal.locals

import androidx.compose.runtime.compositionLocalOf

/**
 * False inside a disabled component, so the components within it are disabled too.
 */
val LocalEnabled = compositionLocalOf { true }
