/*
 * Measures and places the parts of a text area inside a custom layout. calculateHeight and
 * calculateWidth turn the children's measured sizes into the container size, and placeChildren
 * then positions each child within that size. The public functions only forward to private
 * implementations. Vertically, the label, the taller of text field and placeholder, and the limit
 * label are stacked between the paddings. Horizontally, the leading and trailing slots sit on
 * either side of the widest middle child.
 */
package ru.hh.shared.core.ui.alrorix.component.textarea.internal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max
import kotlin.math.roundToInt
import ru.hh.shared.core.ui.alrorix.component.internal.textfield.widthOrZero

/**
 * Padding is given in dp, so density is needed to convert it into the pixel units used by the
 * other heights.
 */
internal fun calculateHeight(
    limitLabelHeight: Int,
    textFieldHeight: Int,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    placeholderHeight: Int,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    return calculateHeightContent(
        limitLabelHeight, textFieldHeight,
        labelHeight, leadingHeight, trailingHeight,
        placeholderHeight, constraints, density, paddingValues,
    )
}

/**
 * Takes no padding, so the horizontal size is built from the children's widths alone.
 */
internal fun calculateWidth(
    limitLabelWidth: Int,
    leadingWidth: Int,
    trailingWidth: Int,
    textFieldWidth: Int,
    labelWidth: Int,
    placeholderWidth: Int,
    constraints: Constraints,
): Int {
    return calculateWidthContent(
        limitLabelWidth, leadingWidth,
        trailingWidth, textFieldWidth,
        labelWidth, placeholderWidth, constraints,
    )
}

/**
 * Must be called with the width and height returned by the two calculate functions, because the
 * trailing slot and the limit label are positioned from the far edges of that size.
 */
internal fun Placeable.PlacementScope.placeChildren(
    width: Int,
    height: Int,
    limitLabelPlaceable: Placeable?,
    textfieldPlaceable: Placeable,
    labelPlaceable: Placeable?,
    placeholderPlaceable: Placeable?,
    leadingPlaceable: Placeable?,
    trailingPlaceable: Placeable?,
    topPaddingValue: Int,
    limitLabelEndPaddingValue: Int,
    bottomPaddingValue: Int,
) = placeChildrenInScope(
    scope = this,
    width = width,
    height = height,
    limitLabelPlaceable = limitLabelPlaceable,
    textfieldPlaceable = textfieldPlaceable,
    labelPlaceable = labelPlaceable,
    placeholderPlaceable = placeholderPlaceable,
    leadingPlaceable = leadingPlaceable,
    trailingPlaceable = trailingPlaceable,
    topPaddingValue = topPaddingValue,
    limitLabelEndPaddingValue = limitLabelEndPaddingValue,
    bottomPaddingValue = bottomPaddingValue,
)

/**
 * Example: with density 2, top padding 12dp becomes 24px and bottom 8dp becomes 16px. With label
 * 20, text field 40, placeholder 30 and limit 16, the sum is 24+20+40+16+16=116. A leading slot of
 * 48 does not raise it, and minHeight 0 leaves 116.
 */
private fun calculateHeightContent(
    limitLabelHeight: Int,
    textFieldHeight: Int,
    labelHeight: Int,
    leadingHeight: Int,
    trailingHeight: Int,
    placeholderHeight: Int,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues,
): Int {
    // Dp.value multiplied by density gives a Float in pixels. Rounding happens only once, on the
    // final sum, so fractional parts are not lost on each padding separately.
    val topPadding = paddingValues
        .calculateTopPadding()
        .value
        .times(density)

    val bottomPadding = paddingValues
        .calculateBottomPadding()
        .value
        .times(density)

    val contentHeight = topPadding +
        labelHeight +
        max(textFieldHeight, placeholderHeight) +
        limitLabelHeight +
        bottomPadding

    // The leading or trailing slot can set the height by itself if it is taller than the stacked
    // content. The result is raised to constraints.minHeight but is never reduced to maxHeight.
    return max(
        contentHeight.roundToInt(),
        max(leadingHeight, trailingHeight),
    ).coerceAtLeast(constraints.minHeight)
}

/**
 * Example: leading 48, text field 200, label 120, placeholder 150 and trailing 0 give
 * 48+200+0=248. A minWidth of 300 raises this to 300, and a limit label of 80 leaves it at 300.
 */
private fun calculateWidthContent(
    limitLabelWidth: Int,
    leadingWidth: Int,
    trailingWidth: Int,
    textFieldWidth: Int,
    labelWidth: Int,
    placeholderWidth: Int,
    constraints: Constraints,
): Int {
    val width = leadingWidth +
        max(textFieldWidth, max(labelWidth, placeholderWidth)) +
        trailingWidth
    val totalWidth = width.coerceAtLeast(constraints.minWidth)
    // The limit label is not added to the sum because it is drawn over the bottom end corner. It
    // only acts as a lower bound on the width.
    return totalWidth.coerceAtLeast(limitLabelWidth)
}

private fun placeChildrenInScope(
    scope: Placeable.PlacementScope,
    width: Int,
    height: Int,
    limitLabelPlaceable: Placeable?,
    textfieldPlaceable: Placeable,
    labelPlaceable: Placeable?,
    placeholderPlaceable: Placeable?,
    leadingPlaceable: Placeable?,
    trailingPlaceable: Placeable?,
    topPaddingValue: Int,
    limitLabelEndPaddingValue: Int,
    bottomPaddingValue: Int,
) {
    with(scope) {
        // The leading slot sits at x=0 and is centered in the full height. For example, a height
        // of 116 and a slot of 48 place it at y=(116-48)/2=34.
        leadingPlaceable?.let {
            it.placeRelative(
                0,
                Alignment.CenterVertically.align(it.height, height),
            )
        }
        // The trailing slot is flush with the end edge and centered vertically in the same way as
        // the leading slot.
        trailingPlaceable?.let {
            it.placeRelative(
                width - it.width,
                Alignment.CenterVertically.align(it.height, height),
            )
        }
        // The label starts after the leading slot, or at x=0 when there is no leading slot, and
        // sits at the top padding.
        labelPlaceable?.let {
            it.placeRelative(
                leadingPlaceable.widthOrZero(),
                topPaddingValue,
            )
        }
        // Without a label this is 0, so the placeholder and text field start right at the top
        // padding.
        val labelHeight = labelPlaceable?.height ?: 0
        // The placeholder takes the same position as the text field, so it overlaps the text area
        // where input appears.
        placeholderPlaceable?.let {
            it.placeRelative(
                leadingPlaceable.widthOrZero(),
                topPaddingValue + labelHeight,
            )
        }
        // The limit label sits in the bottom end corner
        limitLabelPlaceable?.let {
            // placeRelative mirrors x in right-to-left layouts, so the end padding is measured
            // from whichever edge is the end. The y position keeps the label above the bottom
            // padding.
            it.placeRelative(
                width - it.width - limitLabelEndPaddingValue,
                height - bottomPaddingValue - it.height,
            )
        }
        // The text field is placed last, so it draws above the placeholder that shares its
        // position.
        textfieldPlaceable.placeRelative(
            leadingPlaceable.widthOrZero(),
            topPaddingValue + labelHeight,
        )
    }
}
