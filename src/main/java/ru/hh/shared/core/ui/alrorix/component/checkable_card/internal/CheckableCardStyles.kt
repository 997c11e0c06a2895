/*
 * Builds a checkable card's animated background and border specs from a CheckableCardSpec and
 * CheckableCardColors. Colors come from lambdas that take the interaction state, and shapes come
 * from the spec's corner radius. Border width depends only on the checked flag, while a separate
 * rectangle border style uses a fixed, wider focus width.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card.internal

import androidx.compose.ui.unit.dp
import animation.AnimatedColorSpec
import animation.BorderAnimationSpec
import ui.border.BorderStyle
import ui.shape2.toRoundedCornerShape
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius

/**
 * Border widths, border style and animation specs of CheckableCard.
 */
internal object CheckableCardStyles {
    /**
     * Used only by getBorderShape, and wider than both the checked and the unchecked widths.
     */
    private val FocusBorderWidth = 4.dp
    /**
     * Picked by the width lambda in getBorderAnimationSpec: a checked card gets 2.dp and an
     * unchecked card gets 1.dp.
     */
    private val CheckedBorderWidth = 2.dp
    private val UncheckedBorderWidth = 1.dp

    /**
     * The lambda captures this spec, so checked and mode are read from it and only the state
     * argument changes between calls.
     */
    fun getBackgroundAnimationSpec(spec: CheckableCardSpec<*>, colors: CheckableCardColors): AnimatedColorSpec =
        AnimatedColorSpec(
            "CheckableCardBackgroundColor",
            spec.borderRadius.toRoundedCornerShape(),
            { state -> colors.backgroundColor(spec.checked, spec.mode, state) }
        )

    /**
     * Border color depends on checked and state but not on mode. The width lambda ignores state,
     * so a checked card stays at 2.dp in every state and is 1.dp only when spec.checked is false.
     */
    fun getBorderAnimationSpec(spec: CheckableCardSpec<*>, colors: CheckableCardColors): BorderAnimationSpec =
        BorderAnimationSpec(
            "CheckableCardBorderColor",
            "CheckableCardBorderWidth",
            spec.borderRadius.toRoundedCornerShape(),
            { state -> colors.getBorderColor(spec.checked, state) },
            { _ -> if (spec.checked) CheckedBorderWidth else UncheckedBorderWidth }
        )

    /**
     * Passes the radius through unchanged rather than converting it with toRoundedCornerShape as
     * the animation specs do, and uses the default border color whatever the spec's state.
     */
    fun getBorderShape(borderRadius: AlrorixBorderRadius, colors: CheckableCardColors): BorderStyle =
        BorderStyle.Rect(
            FocusBorderWidth,
            colors.getDefaultBorderColor(),
            borderRadius
        )
}
