/*
 * Lays out the about-auto-response sheet as one padded column: a title, a description, an optional
 * accent button and a neutral close button, each filling the width. The caller decides whether the
 * main button appears and handles both taps. The sheet keeps no state of its own.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * What the auto response does, with the main button when there is one ([buttonText]) and the close
 * button.
 */
@Composable
fun AboutAutoResponseSheet(
    buttonText: TextRes?,
    onActionButtonTap: () -> Unit,
    onCloseButtonTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 12 dp spacing goes only between children that are drawn, so leaving out the main button
    // leaves no empty gap.
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AlrorixText(
            text = stringResource(R.string.auto_response_about_title),
            style = AlrorixTextTypography.TitleSemibold5.toTextStyle(),
        )
        AlrorixText(
            text = stringResource(R.string.auto_response_about_description),
            style = AlrorixTextTypography.LabelRegular2.toTextStyle(),
        )
        // With a null buttonText, no main button is drawn and only the close button remains.
        buttonText?.let { text ->
            AlrorixButton(
                spec = ButtonSpec(state = ButtonSpec.State(label = text), style = ButtonSpec.Style.Accent, mode = ButtonSpec.Mode.Primary),
                onClick = onActionButtonTap,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The close button is always shown, styled neutral and secondary, unlike the accent
        // primary main button.
        AlrorixButton(
            spec = ButtonSpec(
                state = ButtonSpec.State(label = TextRes.fromRes(R.string.auto_response_about_close)),
                style = ButtonSpec.Style.Neutral,
                mode = ButtonSpec.Mode.Secondary,
            ),
            onClick = onCloseButtonTap,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
