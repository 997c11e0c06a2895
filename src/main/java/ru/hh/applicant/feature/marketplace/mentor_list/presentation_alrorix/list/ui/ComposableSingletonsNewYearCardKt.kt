/*
 * Builds the New Year card's content as one AlrorixCell with a title, a subtitle and a left icon,
 * plus a preview that renders NewYearCard with an empty trailing lambda. The text comes from
 * string resources, and the icon and its colour come from AlrorixTheme.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.runtime.Composable
import strings.StringIds
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

object ComposableSingletonsNewYearCardKt {
    var cardContent: @Composable () -> Unit = { AlrorixCell(
        spec = CellSpec(
            content = CellSpec.Content.TitleSubtitle(
                title = CellSpec.Content.TextSpec(
                    text = TextRes.fromRes(StringIds.newYearTitle)
                ),
                subtitle = CellSpec.Content.TextSpec(
                    text = TextRes.fromRes(StringIds.newYearSubtitle),
                    maxLines = 2
                ),
            ),
            left = CellSpec.Left.Icon(
                icon = IconSpec(
                    iconRes = AlrorixTheme.icons.newYearIcon,
                    tint = ComponentIconStyle.Custom(AlrorixTheme.colors.text.secondary)
                )
            ),
            align = CellSpec.Align.Top
        )
    ) }

    /**
     * The trailing lambda is empty, so any callback NewYearCard makes through it does nothing in
     * the preview.
     */
    var cardPreview: @Composable () -> Unit = {
        NewYearCard {
        }
    }
}
