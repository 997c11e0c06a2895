/*
 * Models the auto-response widget as immutable UI state. It is either an active entry with a
 * subtitle and click handler, or an informational state shown as a button or as resume chips.
 * Informational variants also carry an info-action callback.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.widget

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.chips.ChipSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface AutoResponseWidgetState {
    /**
     * Every variant must supply this callback, so it can be invoked without checking which state
     * is present.
     */
    val onShown: () -> Unit

    @Immutable
    data class Active(
        val onClick: () -> Unit,
        val subtitle: String,
        override val onShown: () -> Unit,
    ) : AutoResponseWidgetState

    @Immutable
    sealed interface InfoState : AutoResponseWidgetState {
        val onInfoActionClick: () -> Unit

        @Immutable
        data class Button(
            val onButtonClick: () -> Unit,
            val description: TextRes,
            val buttonTitle: TextRes,
            override val onInfoActionClick: () -> Unit,
            override val onShown: () -> Unit,
        ) : InfoState

        @Immutable
        data class Chips(
            val onResumeChipsClick: (String) -> Unit,
            val chips: List<ChipSpec>,
            override val onInfoActionClick: () -> Unit,
            override val onShown: () -> Unit,
        ) : InfoState
    }
}
