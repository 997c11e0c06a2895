/*
 * Draws one tappable filter row: a full-width, bordered, shadowless card with rounded corners that
 * calls onClick when tapped. Inside it, a cell shows the filter name and any selected value on the
 * left. A count badge appears on the right only when a count is given.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.filters.ui

import textres.textRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * filterValue may be null or blank to mean nothing is selected. filterCount may be null to hide
 * the badge, while 0 still shows a "0" badge.
 */
@Composable
internal fun FilterItem(
    filterName: String,
    filterValue: String?,
    filterCount: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlrorixCardBySpecV1(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(shadow = CardSpecV1.Shadow.NoShadow),
            showBorder = true,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X, AlrorixBaseSpacings.Space6X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)
        )
    ) {
        // With no selected value the filter name becomes the title; otherwise it moves to the subtitle
        val (subtitle, title) = if (filterValue.isNullOrBlank()) null to filterName else filterName to filterValue
        // For example, with filterName "City" and filterValue "Moscow", the title is "Moscow", the
        // subtitle is "City" and the test tag is mentor_list__filters_cell_Moscow. With
        // filterValue null, "" or "  ", the title is "City" and there is no subtitle, so the tag
        // changes with the selection.
        AlrorixCell(
            spec = CellSpec(
                content = CellSpec.Content.SubtitleTitle(
                    title = CellSpec.Content.TextSpec(title.textRes()),
                    subtitle = subtitle?.let { CellSpec.Content.TextSpec(it.textRes()) }
                ),
                right = CellSpec.Right.Detail(
                    badge = filterCount?.let { BadgeSpec.Medium(text = it.toString().textRes()) }
                )
            ),
            modifier = Modifier.testTag("mentor_list__filters_cell_$title")
        )
    }
}
