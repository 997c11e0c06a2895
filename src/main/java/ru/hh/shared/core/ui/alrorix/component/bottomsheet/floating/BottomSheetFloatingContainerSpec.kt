package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import androidx.compose.runtime.Immutable

/**
 * The container fixed at the bottom of a sheet (buttons under the content). isVisible hides it;
 * dividerVisibility decides when a divider separates it from the content.
 */
@Immutable
data class BottomSheetFloatingContainerSpec(
    val isVisible: Boolean = true,
    val dividerVisibility: DividerVisibility = DividerVisibility.Dynamic,
) {
    /**
     * Dynamic shows the divider while there is content to scroll to below.
     */
    enum class DividerVisibility {
        Always, Never, Dynamic
    }
}
