package ru.hh.shared.core.ui.alrorix.core.env

import androidx.compose.runtime.Stable
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState

/**
 * What a screen shown in a bottom sheet works with: its environment and the sheet's state.
 */
@Stable
interface BottomSheetEnv : StandardEnv {
    val bottomSheetState: BottomSheetState

    /**
     * Closes the sheet; its dismiss callbacks run once it has slid away.
     */
    fun dismiss() {
        coroutineScope.launch { bottomSheetState.hide() }
    }
}
