package ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals

import androidx.compose.runtime.compositionLocalOf

/**
 * True when the sheet that shows the content takes the whole screen (BottomSheetSpec.isFullScreen).
 */
val LocalBottomSheetFullScreen = compositionLocalOf { false }

/**
 * True in the second version of the sheets, where the floating container lies over the content.
 */
val LocalIsBottomSheetVersion2 = compositionLocalOf { false }

/**
 * True for content shown inside a sheet (AlrorixBottomSheet provides it).
 */
val LocalUsedInBottomSheet = compositionLocalOf { false }
