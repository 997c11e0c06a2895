/*
 * Supplies the main screen's auto-response widget as a CellModel whose content depends on the
 * state's type. Null gives a skeleton, Active a tappable block with a subtitle, InfoState.Button a
 * tappable description and a full-width button, and InfoState.Chips only the title. Each loaded
 * state reports being shown.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import autoresponse.R
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.TextResFactory

/** The side padding of the auto-response widget on the main screen. */
internal fun horizontalPadding(): Dp = 16.dp

/**
 * The main screen's auto-response widget: a skeleton while [state] is null (the rules are loading),
 * else the state's title, text and action.
 */
internal data class AutoResponseWidgetCell(val state: AutoResponseWidgetState?) : CellModel {

    /**
     * The key is the same for every state, null included, so a skeleton and a loaded widget share
     * it.
     */
    override val key: String
        get() = "AutoResponseWidget"

    @Composable
    override fun Content(modifier: Modifier) {
        // Returning here skips the LaunchedEffect below, so onShown is never called while loading.
        if (state == null) {
            AutoResponseWidgetSkeleton(modifier.testTag(TAG))
            return
        }
        // Keyed on Unit, it runs when the loaded content enters composition, not when the state
        // changes while the content stays. A return to the skeleton followed by a new load reports
        // again.
        LaunchedEffect(Unit) { state.onShown() }
        // clickable comes before padding in the chain, so the side padding is part of the tap
        // target.
        val clickable = if (state is AutoResponseWidgetState.Active) Modifier.clickable(onClick = state.onClick) else Modifier
        Column(modifier = modifier.fillMaxWidth().then(clickable).padding(horizontal = horizontalPadding()).testTag(TAG)) {
            AlrorixText(
                spec = MTextSpec(TextRes.fromRes(R.string.auto_response_widget_title), AlrorixTextTypography.TitleSemibold5),
            )
            AlrorixSpacer(size = 8.dp)
            when (state) {
                is AutoResponseWidgetState.Active -> AlrorixText(
                    spec = MTextSpec(TextResFactory.fromString(state.subtitle), AlrorixTextTypography.LabelRegular2),
                )
                is AutoResponseWidgetState.InfoState.Button -> {
                    // The description is a tap target of its own, calling onInfoActionClick
                    // separately from the button's onButtonClick.
                    AlrorixText(
                        spec = MTextSpec(state.description, AlrorixTextTypography.LabelRegular2),
                        modifier = Modifier.clickable(onClick = state.onInfoActionClick),
                    )
                    AlrorixSpacer(size = 12.dp)
                    AlrorixButton(
                        spec = ButtonSpec(ButtonSpec.State(label = state.buttonTitle)),
                        onClick = state.onButtonClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The API builds no chips state: the chip specs have nothing to draw yet.
                is AutoResponseWidgetState.InfoState.Chips -> Unit
            }
        }
    }

    companion object {
        /**
         * Both the skeleton and the loaded column carry this tag, so a test finds the widget in
         * every state.
         */
        const val TAG = "auto_response_widget"
    }
}
