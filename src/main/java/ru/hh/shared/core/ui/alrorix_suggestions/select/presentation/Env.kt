package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope

import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv

import toothpick.Scope

/**
 * What the select sheet's content works with. The keyboard controller is null when none is
 * available.
 */
@Stable
internal data class SelectBottomSheetEnv(
    override val context: Context,
    override val coroutineScope: CoroutineScope,
    override val lifecycleOwner: LifecycleOwner,
    override val bottomSheetState: BottomSheetState,
    val lazyListState: LazyListState,
    val diScope: Scope,
    val keyboardController: SoftwareKeyboardController?
) : BottomSheetEnv
