/*
 * Draws a user-activity block that holds no state of its own: a row with an optional refresh icon,
 * a title and a percentage label, then a full-width progress bar, then an optional secondary
 * description. The single integer activityValue drives both the percentage label and the fill of
 * the bar, so the two always show the same number. The showIcon and showDescription flags only add
 * or remove elements and never change the layout of the rest. Text comes from string resources
 * read through stringResource at composition time.
 */
package ru.hh.applicant.feature.user_activity.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import strings.ErrorMessageStrings
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.progress_bar.AlrorixProgressBar
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixIcons
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
internal fun UserActivityAlrorixCompose(
    showIcon: Boolean,
    activityValue: Int,
    showDescription: Boolean,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is optional; when it is hidden, the title starts at the row's left edge,
            // and when it is shown, the 8dp end padding keeps a gap before the title.
            if (showIcon) {
                AlrorixIcon(
                    modifier = Modifier.padding(
                        end = 8.dp,
                    ),
                    spec = IconSpec(
                        iconRes = IconRes(
                            AlrorixIcons
                                .default
                                .refreshM
                        ),
                        tint = ComponentIconStyle
                            .Special
                    )
                )
            }

            // The test tags on the title, percentage and progress bar are fixed strings that UI
            // tests can use to find these nodes, so renaming one breaks any lookup by that tag.
            AlrorixText(
                modifier = Modifier.testTag("user_activity__compose_cell__title"),
                spec = MTextSpec(
                    text = stringResource(ErrorMessageStrings.userActivityTitle),
                    typography = AlrorixTextTypography
                        .LabelRegular3,
                    style = MTextSpec.Style.Primary
                )
            )
            // The weighted spacer takes all the width left in the row, which pushes the percentage
            // label to the right end whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            // The label shows the raw integer with a percent sign, for example 42 becomes "42%",
            // and the value is not reformatted or limited here.
            AlrorixText(
                modifier = Modifier.testTag("user_activity__compose_cell__percent"),
                spec = MTextSpec(
                    text = "${activityValue}%",
                    typography = AlrorixTextTypography
                        .LabelRegular3,
                    style = MTextSpec.Style.Primary
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The float divisor matters: with integer division, 42 / 100 would give 0, while 42 / 100F
        // gives 0.42, so the bar fills in proportion.
        AlrorixProgressBar(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("user_activity__compose_cell__progress_bar"),
            spec = ProgressBarSpec(
                type = ProgressBarSpec
                    .Type
                    .Single(
                        // Percent value converted to a 0..1 fraction
                        progress = activityValue / 100F
                    ),
                style = ProgressBarSpec
                    .Style
                    .Special
            )
        )

        // The 12dp spacer sits inside this branch, so the block ends right at the progress bar
        // when no description is shown.
        if (showDescription) {
            Spacer(modifier = Modifier.height(12.dp))

            AlrorixText(
                spec = MTextSpec(
                    text = stringResource(ErrorMessageStrings.userActivityDescription),
                    typography = AlrorixTextTypography
                        .LabelRegular4,
                    style = MTextSpec.Style.Secondary
                )
            )
        }
    }
}
