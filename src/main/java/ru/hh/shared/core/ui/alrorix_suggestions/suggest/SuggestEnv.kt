package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import shake.ShakeController
import toothpick.Scope

/**
 * What the suggest sheet's content works with: it closes the sheet, buzzes and shakes on a refused
 * entry, and shows the snackbars the view model sends.
 */
@Stable
internal class SuggestEnv(
    val context: Context,
    private val hapticFeedback: HapticFeedback,
    val coroutineScope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: SnackbarHostState,
    private val bottomSheetState: BottomSheetState,
    val shake: ShakeController,
    val diScope: Scope,
) {
    fun hideBottomSheet() {
        coroutineScope.launch { bottomSheetState.hide() }
    }

    fun performHaptic(type: HapticFeedbackType) {
        hapticFeedback.performHapticFeedback(type)
        shake.shake()
    }

    fun showSnackbar(message: TextRes) {
        coroutineScope.launch { snackbarHostState.showSnackbar(SnackbarAppearance(SnackbarSpec(message))) }
    }

    /** Nothing was found: the sheet is left, as a tap on its empty space does. */
    fun onEmpty() = hideBottomSheet()
}
