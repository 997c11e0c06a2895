/*
 * Turns a CellSpec into a layout spec (padding, shape, alignment, separator) and draws the cell as
 * a column. Its background animates with the interaction state, above a row of left element,
 * weighted texts and right element, and an optional separator line. The radio button and checkbox
 * are drawn on a Canvas, with selection semantics and test tags. The cell is enabled only if both
 * the spec and LocalEnabled allow it.
 */
package ru.hh.shared.core.ui.alrorix.component.cell

import ru.hh.shared.core.ui.alrorix.component.badge.AlrorixBadge
import ru.hh.shared.core.ui.alrorix.component.avatar.AlrorixAvatar
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.cell.internal.CellColors
import ru.hh.shared.core.ui.alrorix.component.cell.internal.CellContent
import ru.hh.shared.core.ui.alrorix.component.cell.internal.toBackgroundAnimatedColor
import ru.hh.shared.core.ui.alrorix.component.cell.internal.toCellLayoutSpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * A list cell drawn from its spec: left element, texts and right element in one row.
 *
 * @param onClick makes the whole cell clickable and gets the spec back; a disabled cell takes no
 * clicks
 */
@Composable
fun AlrorixCell(
    spec: CellSpec,
    modifier: Modifier = Modifier,
    onClick: ((CellSpec) -> Unit)? = null,
) {
    val layout = spec.toCellLayoutSpec()
    // If either source is false, clicks are off and the radio and checkbox turn grey.
    val enabled = spec.isEnabled && LocalEnabled.current
    // The clickable and the transition share this source, so a press on the cell drives the
    // background animation.
    val interactionSource = rememberInteractionSource()
    val transition = updateTransition(
        targetState = interactionSource.interactionStateOf(enabled = enabled, hovered = true, focusable = false),
        label = "CellTransition",
    )
    val colors = CellColors.fromTheme()

    // The clip comes before the background, so the animated colour stays inside the cell's shape.
    // The clickable has no indication, so the background animation is the only press feedback.
    // Without onClick the cell is not clickable at all.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(layout.shape?.let { Modifier.clip(it) } ?: Modifier)
            .backgroundAnimation(
                animationSpec = spec.toBackgroundAnimatedColor(colors),
                transition = transition,
            ) { tween(durationMillis = AlrorixTheme.motionTokens.pressed.durationMillis) }
            .then(
                onClick?.let { click ->
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        role = Role.Button,
                        onClick = { click(spec) },
                    )
                } ?: Modifier
            )
            .testTag(CellTestTag),
    ) {
        // The left element, the texts and the right element are spaced Space3X apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(layout.paddingValues),
            horizontalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space3X.value),
            verticalAlignment = layout.verticalAlignment,
        ) {
            when (val left = spec.left) {
                is CellSpec.Left.Icon -> AlrorixIcon(spec = left.icon)
                is CellSpec.Left.Avatar -> AlrorixAvatar(left.avatar)
                null -> Unit
            }
            // weight(1f) gives the texts whatever width the left and right elements leave. Long
            // texts are therefore squeezed, and the right element is not pushed out.
            CellContent(contentSpec = spec.content, modifier = Modifier.weight(1f))
            // The radio button and checkbox get the combined enabled flag, not just
            // spec.isEnabled.
            when (val right = spec.right) {
                is CellSpec.Right.Detail -> Detail(right)
                is CellSpec.Right.Icon -> AlrorixIcon(spec = right.icon)
                is CellSpec.Right.RadioButton -> Radio(right.spec.checked, enabled)
                is CellSpec.Right.CheckBox -> Checkbox(right.spec.checked, enabled)
                null -> Unit
            }
        }
        // The separator is drawn only when the layout spec asks for it. It sits below the row and
        // inside the cell's clip.
        if (layout.hasSeparator) {
            // The line starts where the texts do and runs to the cell's end.
            Box(
                modifier = Modifier
                    .padding(start = layout.paddingValues.start.value + layout.separatorPadding.value)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AlrorixTheme.colors.border.token0),
            )
        }
    }
}

@Composable
private fun Detail(detail: CellSpec.Right.Detail) {
    // The badge is optional, but the chevron is always shown after it.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space2X.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        detail.badge?.let { badge ->
            AlrorixBadge(spec = badge, modifier = Modifier.testTag(CellBadgeTestTag))
        }
        AlrorixIcon(
            spec = IconSpec(iconRes = AlrorixTheme.icons.chevronRight, tint = ComponentIconStyle.Secondary),
            modifier = Modifier.testTag(CellChevronTestTag),
        )
    }
}

/**
 * A ring, with a dot in it when checked; accent when checked, grey when disabled.
 */
@Composable
private fun Radio(checked: Boolean, enabled: Boolean) {
    val colors = AlrorixTheme.colors
    // Disabled wins over checked, so a checked radio in a disabled cell is tertiary grey.
    val color = when {
        !enabled -> colors.text.tertiary
        checked -> colors.text.accent
        else -> colors.text.secondary
    }
    Canvas(
        modifier = Modifier
            .size(20.dp)
            .semantics { selected = checked }
            .testTag(CellRadioTestTag),
    ) {
        // The ring's radius is reduced by half the stroke so the stroke stays inside the box. At
        // density 2 the box is 40px and the stroke 4px. The ring has radius 16 and covers 14 to 18
        // from the centre. The dot's radius is 10.
        val stroke = 2.dp.toPx()
        drawCircle(color = color, radius = size.minDimension / 2 - stroke / 2, style = Stroke(width = stroke))
        if (checked) drawCircle(color = color, radius = size.minDimension / 4)
    }
}

/**
 * A box, filled with a tick when checked; accent when checked, grey when disabled.
 */
@Composable
private fun Checkbox(checked: Boolean, enabled: Boolean) {
    val colors = AlrorixTheme.colors
    val color = when {
        !enabled -> colors.text.tertiary
        checked -> colors.text.accent
        else -> colors.text.secondary
    }
    // The tick uses the primary background colour, so it shows against the filled accent box.
    val tickColor = colors.background.primary
    Canvas(
        modifier = Modifier
            .size(20.dp)
            .semantics { toggleableState = ToggleableState(checked) }
            .testTag(CellCheckboxTestTag),
    ) {
        val stroke = 2.dp.toPx()
        // Each corner of the box is rounded by 4dp.
        val corner = CornerRadius(4.dp.toPx())
        if (checked) {
            drawRoundRect(color = color, cornerRadius = corner)
            // The tick's points are fractions of the box. In a 40px box it runs from (10,20) to
            // (18,28) to (30,12).
            val tick = Path().apply {
                moveTo(size.width * 0.25f, size.height * 0.5f)
                lineTo(size.width * 0.45f, size.height * 0.7f)
                lineTo(size.width * 0.75f, size.height * 0.3f)
            }
            drawPath(tick, color = tickColor, style = Stroke(width = stroke))
        } else {
            // The outline is inset by half the stroke so the whole line fits the box. With a 40px
            // box and a 4px stroke, it starts at (2,2) and is 36 by 36.
            drawRoundRect(
                color = color,
                topLeft = Offset(stroke / 2, stroke / 2),
                size = Size(size.width - stroke, size.height - stroke),
                cornerRadius = corner,
                style = Stroke(width = stroke),
            )
        }
    }
}

/**
 * These tags are private, so tests outside this file must match them by their string values.
 */
private const val CellRadioTestTag = "alrorix_cell__radio"
private const val CellCheckboxTestTag = "alrorix_cell__checkbox"
private const val CellTestTag = "alrorix_cell"
private const val CellBadgeTestTag = "alrorix_cell__badge"
private const val CellChevronTestTag = "alrorix_cell__chevron"
