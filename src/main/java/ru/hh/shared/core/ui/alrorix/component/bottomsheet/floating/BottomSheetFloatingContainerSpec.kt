package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * The container fixed at the bottom of a sheet (buttons under the content). hasShadow lifts it over the content
 * with a shadow; isVisible hides it; dividerVisibility decides when a divider separates it from the content.
 */
@Immutable
@Parcelize
data class BottomSheetFloatingContainerSpec(
    val hasShadow: Boolean = true,
    val dividerVisibility: DividerVisibility = DividerVisibility.Dynamic,
    val isVisible: Boolean = true,
) : Parcelable {
    /**
     * Dynamic shows the divider while there is content to scroll to below.
     */
    enum class DividerVisibility {
        Always, Never, Dynamic
    }
}
