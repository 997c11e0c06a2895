package ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal

import androidx.compose.runtime.compositionLocalOf

/**
 * True while the keyboard is shown over the sheet.
 */
val LocalBottomSheetImeVisible = compositionLocalOf { false }
