/*
 * Draws the subscription block as a centered column: status text, a button only when active, then
 * a bottom gap. The button does not act itself; clicks go to the caller as
 * InfoAction.Subscription.ButtonClick through onUiAction.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import res.Strings
import Sc.InfoAction

/**
 * Stateless: all content comes from spec, and the callback is the only output.
 */
@Composable
internal fun SubscriptionItem(
    spec: SubscriptionItemSpec,
    onUiAction: (InfoAction) -> Unit,
) {
    // Full width with 16dp side margins; CenterHorizontally centers both the status and the
    // narrower button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AlrorixText(
            textRes = spec.status,
            typography = AlrorixTextTypography.LabelRegular3,
            style = MTextSpec.Style.Secondary,
            textAlign = TextAlign.Center,
        )

        // The button is shown only for an active subscription
        if (spec.isActive) {
            // This spacer sits inside the condition, so an inactive subscription also gets no 24dp
            // gap.
            AlrorixSpacer(24.dp)
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(
                        label = TextRes(Strings.subscriptionButton)
                    ),
                    style = ButtonSpec.Style.Negative,
                    mode = ButtonSpec.Mode.Secondary,
                    size = ButtonSpec.Size.Large
                ),
                onClick = { onUiAction(InfoAction.Subscription.ButtonClick) },
            )
        }

        // The 40dp bottom gap is added whether or not the button appears.
        AlrorixSpacer(40.dp)
    }
}
