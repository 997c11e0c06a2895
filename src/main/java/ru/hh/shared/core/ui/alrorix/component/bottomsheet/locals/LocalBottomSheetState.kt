package ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState

/**
 * The state of the bottom sheet that the content is shown in; content outside a sheet has none.
 */
val LocalBottomSheetState: ProvidableCompositionLocal<BottomSheetState> = staticCompositionLocalOf {
    error("LocalBottomSheetState is read outside of a bottom sheet")
}
