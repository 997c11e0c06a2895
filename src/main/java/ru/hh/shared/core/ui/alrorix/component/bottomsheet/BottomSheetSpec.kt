package ru.hh.shared.core.ui.alrorix.component.bottomsheet

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * How a bottom sheet behaves: whether it takes the whole screen, whether it stretches to the full
 * height it may take, whether the user may close it (by swipe, tap outside or back), and whether
 * its content scrolls under its title.
 */
@Immutable
@Parcelize
data class BottomSheetSpec(
    val isFullScreen: Boolean = false,
    val cancelable: Boolean = true,
    val fullHeight: Boolean = false,
    val isOverlapTitle: Boolean = false,
) : Parcelable
