package ru.hh.shared.core.ui.alrorix.component.bottomsheet.deprecated

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState

/**
 * The older form of the sheet: a sheet over the screen, shown and hidden through [sheetState].
 */
@Composable
fun AlrorixBottomSheetV1(
    sheetState: BottomSheetState,
    content: @Composable () -> Unit,
) {
    AlrorixBottomSheet(state = sheetState, content = content)
}
