package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Buy-only layout: title, description and one accent button. The click is passed straight through,
 * and this layout offers no close action of its own.
 */
@Composable
private fun AutoUpdateResumeContent(
    onBuyAutoUpdateButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Subtitle is null, so the title stands alone and the description is rendered as a
        // separate paragraph below it.
        AlrorixTitle(
            spec = TitleSpec(
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_TITLE)
                ),
                null,
                TitleSpec.Size.Medium,
                TitleSpec.TitleAlignment.Left,
            ),
            modifier = Modifier.fillMaxWidth()
        )
        // 8dp between title and description versus 24dp before the button, so the action sits
        // apart from the text block.
        AlrorixSpacer(8.dp)
        AlrorixText(
            spec = MTextSpec(
                TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_DESCRIPTION),
                AlrorixTextTypography.ParagraphRegular2,
            ),
            textAlign = TextAlign.Start
        )
        AlrorixSpacer(24.dp)
        // Fills the width left inside the column's 16dp padding.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_BUY_BUTTON)
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium
            ),
            onClick = onBuyAutoUpdateButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
