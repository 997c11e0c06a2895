package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import commonres.ErrorStringRes
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

/**
 * Variant with a centred title and subtitle and two stacked buttons. Both clicks are passed
 * straight through and no state is kept here.
 */
@Composable
private fun AutoUpdateResumeBottomSheetContent(
    onBuyBeldeLiaButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The extra 16dp horizontal padding adds to the column's 16dp, keeping the centred text
        // 32dp from each edge.
        AlrorixTitle(
            spec = TitleSpec(
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_TITLE),
                ),
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_HH_PRO_DESCRIPTION),
                ),
                TitleSpec.Size.Medium,
                TitleSpec.TitleAlignment.Center,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        AlrorixSpacer(24.dp)
        // Same label as the buy button in the other sheet, but styled Neutral/Primary rather than
        // Accent.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_BUY_BUTTON)
                ),
                ButtonSpec.Style.Neutral,
                ButtonSpec.Mode.Primary,
                ButtonSpec.Size.Medium
            ),
            onClick = onBuyBeldeLiaButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
        // 12dp between the two buttons versus 24dp above them keeps the actions visually grouped.
        AlrorixSpacer(12.dp)
        // The close label comes from ErrorStringRes, not DialogStringIdentifiers.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(ErrorStringRes.CLOSE)
                ),
                ButtonSpec.Style.Neutral,
                ButtonSpec.Mode.Secondary,
                ButtonSpec.Size.Medium
            ),
            onClick = onCloseClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
