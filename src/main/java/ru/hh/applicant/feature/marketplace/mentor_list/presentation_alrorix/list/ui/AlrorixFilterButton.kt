/*
 * Draws a rounded, shadowed filter button for the mentor list whose label animates in and out
 * depending on a collapsed flag. The outer Box draws the clickable surface, with border, clipping,
 * background and a minimum size, and centres a Row. The Row lays out the filter icon, the optional
 * label and a count badge, and animates its own size as they change. All state comes from the
 * caller through the parameters, and taps are forwarded unchanged to onClick.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import strings.StringIds

import app.res.ResourceIds

import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.badge.AlrorixBadge
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.extensions.toCornerShape
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.shadow.ShadowSpec
import ru.hh.shared.core.ui.alrorix.theme.shadow.applyShadow

@Composable
internal fun AlrorixFilterButton(
    filtersBadge: Int,
    collapsed: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape feeds both border and clip, so the outline and the clipped background share
    // one set of corners.
    val shape = AlrorixBaseBorderRadius.Static600.toCornerShape()
    val componentColors = AlrorixTheme.colors.component.filterButton

    val surfaceColor = componentColors.background.normal
    val borderColor = componentColors.border.normal

    // Modifier order matters: clickable and shadow apply to the full outer bounds, while clip
    // comes after border so the background fill is cut to the rounded shape. The 48dp minimum
    // keeps the tap target square-sized when only the icon shows.
    Box(
        modifier = modifier
            .testTag("mentor_list__filters_button")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .applyShadow(
                shadowSpec = ShadowSpec.Circle(
                    shadowStyle = AlrorixTheme.shadows.level1
                )
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .clip(shape)
            .background(
                color = surfaceColor
            )
            .sizeIn(minWidth = 48.dp, minHeight = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        // animateContentSize smooths the width change when the label appears or disappears, or
        // when the badge toggles.
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            AlrorixIcon(
                src = IconRes(
                    id = ResourceIds.filterIcon
                ),
                tint = AlrorixTheme.colors.icon.primary
            )
            // The label is composed only while not collapsed, so collapsed = true leaves just the
            // icon and possibly the badge.
            AnimatedVisibility(
                visible = !collapsed
            ) {
                val textColor = componentColors.text.normal
                AlrorixText(
                    modifier = Modifier.padding(start = 8.dp),
                    text = TextRes.fromRes(id = StringIds.filterButtonText),
                    color = { textColor },
                    immediateTypography = AlrorixTheme.typography.label.regular
                )
            }
            // Only a positive count shows the spacer and badge; zero or a negative value hides
            // both. For example, filtersBadge = 3 renders a medium badge with the text "3".
            if (filtersBadge > 0) {
                AlrorixHorizontalSpacer(12.dp)
                AlrorixBadge(
                    modifier = Modifier.testTag("mentor_list__filters_badge"),
                    spec = BadgeSpec.Medium(
                        text = TextRes.fromString(text = filtersBadge.toString())
                    )
                )
            }
        }
    }
}
