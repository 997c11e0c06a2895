/*
 * Lays out the body of the validity explanation inside a Column: a title, a short gap, a
 * secondary-styled description, and a larger trailing space. Because it extends ColumnScope, it
 * can only be called from within a Column, and the vertical order of the calls is the on-screen
 * order.
 */
package ru.hh.applicant.core.ui.skills_verification_card.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import cardstrings.SkillsVerificationStrings

import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
internal fun ColumnScope.DalleNorValidityColumnContent() {
    AlrorixTitle(
        TitleSpec(
            title = TitleSpec.TitleText(
                text = TextRes.fromRes(SkillsVerificationStrings.validityTitle)
            )
        )
    )

    // The small gap keeps the description visually tied to the title.
    AlrorixSpacer(size = 4.dp)

    AlrorixText(
        MTextSpec(
            text = TextRes.fromRes(SkillsVerificationStrings.validityDescription),
            typography = AlrorixTextTypography.LabelRegular2,
            style = MTextSpec.Style.Secondary,
        )
    )

    // The trailing space leaves room below the description at the bottom of the column.
    AlrorixSpacer(size = 40.dp)
}
