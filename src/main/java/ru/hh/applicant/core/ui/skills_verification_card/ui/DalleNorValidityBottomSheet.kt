package ru.hh.applicant.core.ui.skills_verification_card.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cardstrings.SkillsVerificationStrings
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.ColumnBottomSheetFloatingContainerLayout
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The sheet that tells how long a skill verification lasts, with an action under the text that
 * closes it.
 */
@Composable
internal fun DalleNorValidityBottomSheet(dismiss: () -> Unit) {
    ColumnBottomSheetFloatingContainerLayout(
        content = { DalleNorValidityColumnContent() },
        modifier = Modifier.padding(horizontal = 16.dp),
        floatingContainerContent = {
            AlrorixText(
                MTextSpec(
                    text = TextRes.fromRes(SkillsVerificationStrings.actionButton),
                    typography = AlrorixTextTypography.LabelRegular1,
                    style = MTextSpec.Style.Accent,
                ),
                modifier = Modifier.clickable(onClick = dismiss).padding(16.dp),
            )
        },
    )
}

/**
 * The sheet's text alone, without its action.
 */
@Composable
internal fun DalleNorValidityBottomSheetContent() {
    ColumnBottomSheetFloatingContainerLayout(
        content = { DalleNorValidityColumnContent() },
        modifier = Modifier.padding(horizontal = 16.dp),
        spec = BottomSheetFloatingContainerSpec(isVisible = false),
    )
}
