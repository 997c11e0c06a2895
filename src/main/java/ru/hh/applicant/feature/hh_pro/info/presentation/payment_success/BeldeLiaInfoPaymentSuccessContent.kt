/*
 * Lays out the paid subscription's confirmation as a centred column: title, secondary text and one
 * full-width button. What closing does is left to the caller, since the click goes straight to
 * onCloseClick.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * What the sheet shows once the subscription is paid: that it is on, and a button that closes the sheet.
 */
@Composable
internal fun BeldeLiaInfoPaymentSuccessContent(onCloseClick: () -> Unit) {
    // There is 16dp padding on every side, and each child is centred horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses the larger semibold style and centred text.
        AlrorixText(
            textRes = TextRes.fromRes(R.string.belde_lia_payment_success_title),
            typography = AlrorixTextTypography.TitleSemibold5,
            textAlign = TextAlign.Center,
        )
        // An 8dp gap sits between the title and the explanation.
        AlrorixSpacer(8.dp)
        // The explanation is secondary-styled and centred like the title.
        AlrorixText(
            textRes = TextRes.fromRes(R.string.belde_lia_payment_success_text),
            typography = AlrorixTextTypography.ParagraphRegular2,
            style = MTextSpec.Style.Secondary,
            textAlign = TextAlign.Center,
        )
        // A wider 24dp gap separates the text from the button.
        AlrorixSpacer(24.dp)
        // A large accent primary button with only a label spans the full width.
        AlrorixButton(
            spec = ButtonSpec(
                state = ButtonSpec.State(label = TextRes.fromRes(R.string.belde_lia_payment_success_button)),
                style = ButtonSpec.Style.Accent,
                mode = ButtonSpec.Mode.Primary,
                size = ButtonSpec.Size.Large,
            ),
            onClick = onCloseClick,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
