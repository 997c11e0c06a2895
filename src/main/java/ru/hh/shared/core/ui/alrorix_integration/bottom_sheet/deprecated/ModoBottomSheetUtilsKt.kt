package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow

import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter

import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetValue
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState

/**
 * **НЕ ИСПОЛЬЗОВАТЬ, НЕ ПЕРЕЖИВАЕТ СМЕРТЬ ACTIVITY/ПОВОРОТ ЭКРАНА**
 *
 * Используйте [ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetDismissEffect].
 *
 * **ВАЖНО**
 * [ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetDismissEffect]
 * не работает с [AlrorixBottomSheetV1], только с [AlrorixBottomSheet].
 */
@Deprecated(
    message = "Не использовать, не переживает смерть activity/поворот экрана" +
        "Используйте [ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetDismissEffect]." +
        "!!! Важно [ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetDismissEffect] " +
        "не работает с [AlrorixBottomSheetV1], только с [AlrorixBottomSheet]."
)
/**
 * The callback may fire more than once. snapshotFlow emits only when the value changes, so each
 * time the sheet leaves Hidden and later returns to it, the callback runs again.
 */
@Composable
fun Screen.OnBottomSheetDismissEffect(onBottomSheetDismiss: () -> Unit) {
    // The state is read here and captured, so the flow below observes this sheet's state object.
    val bottomSheetState = LocalBottomSheetState.current
    LaunchedScreenEffect {
        // The initial value is skipped, so only a later transition to Hidden triggers the callback
        snapshotFlow { bottomSheetState.currentValue }
            .drop(1)
            .filter { it == BottomSheetValue.Hidden }
            .collect { onBottomSheetDismiss() }
    }
}

/**
 * [Screen.OnBottomSheetDismissEffect] of [screen].
 */
@JvmName("OnBottomSheetDismissEffectOf")
@Composable
fun OnBottomSheetDismissEffect(screen: Screen, onBottomSheetDismiss: () -> Unit) =
    screen.OnBottomSheetDismissEffect(onBottomSheetDismiss)
