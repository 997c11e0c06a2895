/*
 * Buttons state, either initial or data holding a list of buttons; both print short names.
 */
package app.position.profile

import androidx.compose.runtime.Immutable

@Immutable
sealed interface PositionButtonsState {
    @Immutable
    data object ButtonsInitial : PositionButtonsState {
        /**
         * Prints Initial rather than ButtonsInitial.
         */
        override fun toString(): String = "Initial"
    }

    @Immutable
    data class ButtonsData(
        val buttons: List<PositionButton>
    ) : PositionButtonsState {
        /**
         * Prefix is Data, not ButtonsData.
         */
        override fun toString(): String = "Data(buttons=$buttons)"
    }
}
