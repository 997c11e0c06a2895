/*
 * Defines the Black Friday card's inner layout and a preview of that card. cardContent places an
 * accent-tinted icon to the left of a column that holds a title and a secondary subtitle, both
 * read from string resources. cardPreview renders BlackFridayCard with an empty trailing lambda.
 * Both are mutable vars, so reassigning one changes what later compositions draw.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import strings.StringIds
import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.AlrorixVerticalSpacer
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.shared_components.SharedComponentsResourceIds

object ComposableSingletonsBlackFridayCardKt {
    // Icon followed by a title and a secondary subtitle
    var cardContent: @Composable () -> Unit = {
        Row {
            // The tint is read from AlrorixTheme.colors during composition, so the icon follows
            // whichever theme is active.
            AlrorixIcon(
                src = IconRes(SharedComponentsResourceIds.blackFridayIcon),
                tint = AlrorixTheme.colors.text.accent,
            )
            // The 12 dp gap here and the 4 dp gap below are fixed sizes: they set the text block
            // apart from the icon and the subtitle apart from the title.
            AlrorixHorizontalSpacer(12.dp)
            Column {
                AlrorixText(
                    MTextSpec(
                        TextRes.fromRes(StringIds.blackFridayTitle),
                        AlrorixTextTypography.LabelRegular2,
                    )
                )
                AlrorixVerticalSpacer(4.dp)
                // The subtitle differs from the title in two ways: it uses LabelRegular3
                // typography and the Secondary style.
                AlrorixText(
                    MTextSpec(
                        TextRes.fromRes(StringIds.blackFridaySubtitle),
                        AlrorixTextTypography.LabelRegular3,
                        style = MTextSpec.Style.Secondary,
                    )
                )
            }
        }
    }

    /**
     * The trailing lambda is empty, so anything BlackFridayCard invokes through it has no effect
     * in the preview.
     */
    var cardPreview: @Composable () -> Unit = {
        BlackFridayCard {

        }
    }
}
