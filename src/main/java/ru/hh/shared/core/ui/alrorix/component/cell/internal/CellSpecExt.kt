/*
 * Turns a CellSpec into what a cell is drawn from: layout (paddings, alignment, separator and
 * shape), an animated background colour chosen by interaction state, and a rectangular border.
 * isRounded controls rounding in two ways. The layout shape uses the SemanticForm border radius,
 * while the background and border take their corner size from getCornerSize, either SemanticForm
 * or Static0. Colours arrive through a CellColors argument, and the spec only chooses among them.
 */
package ru.hh.shared.core.ui.alrorix.component.cell.internal

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import animation.AnimatedColorSpec
import ui.border.BorderStyle
import ui.shape2.toRoundedCornerShape
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.core.extensions.toCornerShape
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

internal fun CellSpec.toCellLayoutSpec(): CellLayoutSpec {
    // Each padding option passes Space4X or Space0X for its two axes.
    val paddingValues: SpacingPaddingValues = when (paddings) {
        CellSpec.Paddings.Vertical -> SpacingPaddingValues(
            AlrorixBaseSpacings.Space0X,
            AlrorixBaseSpacings.Space4X,
        )
        CellSpec.Paddings.Horizontal -> SpacingPaddingValues(
            AlrorixBaseSpacings.Space4X,
            AlrorixBaseSpacings.Space0X,
        )
        CellSpec.Paddings.All -> SpacingPaddingValues(
            AlrorixBaseSpacings.Space4X,
            AlrorixBaseSpacings.Space4X,
        )
        // None relies on the default arguments of SpacingPaddingValues.
        CellSpec.Paddings.None -> SpacingPaddingValues()
    }
    val verticalAlignment = when (align) {
        CellSpec.Align.Center -> Alignment.CenterVertically
        CellSpec.Align.Top -> Alignment.Top
    }
    // The layout shape is always the SemanticForm radius; isRounded only decides whether it is
    // passed on or replaced by null.
    val shape: RoundedCornerShape = AlrorixBaseBorderRadius.SemanticForm.toCornerShape()
    val shapeNullable: RoundedCornerShape? = if (isRounded) shape else null
    // The separator is only shown when there is horizontal padding to align it with
    val needSeparatorPadding = hasSeparator && paddingValues.horizontal != AlrorixBaseSpacings.Space0X

    return CellLayoutSpec(
        verticalAlignment = verticalAlignment,
        paddingValues = paddingValues,
        hasSeparator = needSeparatorPadding,
        separatorPadding = AlrorixBaseSpacings.Space3X,
        shape = shapeNullable
    )
}

/**
 * The animation shape and the border in toBorderSpec both take their radius from getCornerSize, so
 * they share the same corners.
 */
internal fun CellSpec.toBackgroundAnimatedColor(color: CellColors): AnimatedColorSpec {
    return AnimatedColorSpec(
        key = "CellBackgroundColor",
        shape = AlrorixBorderRadius(getCornerSize()).toRoundedCornerShape(),
        stateColorResolver = { state ->
            when (state) {
                // Pressed takes priority over hover, so HoveredPressed shows the pressed colour;
                // any state not listed falls back to the resting background.
                ComponentInteractionState.Pressed, ComponentInteractionState.HoveredPressed -> color.pressed
                ComponentInteractionState.Hovered -> color.hovered
                else -> color.background
            }
        }
    )
}

private fun CellSpec.getCornerSize(): AlrorixCornerSize {
    return if (isRounded) AlrorixCornerSize.SemanticForm else AlrorixCornerSize.Static0
}

/**
 * The border is always 4 dp wide, and its radius follows isRounded in the same way as the
 * background.
 */
internal fun CellSpec.toBorderSpec(color: CellColors): BorderStyle.Rect {
    return  BorderStyle.Rect(
        width = 4.dp,
        color = color.border,
        borderRadius = AlrorixBorderRadius(getCornerSize())
    )
}
