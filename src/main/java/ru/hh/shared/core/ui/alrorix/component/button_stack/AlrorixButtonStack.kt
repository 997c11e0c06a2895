/*
 * Renders up to three optional buttons as a horizontal row, a vertical column, or a layout picked
 * by measuring. The public composable first builds a remembered list of ButtonStackItem through
 * rememberStackButtons. That step validates the inputs and gives each present button a semantics
 * index. The orientation then selects the Row, the Column, or a SubcomposeLayout. The
 * SubcomposeLayout measures the buttons side by side and composes whichever stack fits. Both
 * stacks tag the container with the list length and each button with its index.
 */
package ru.hh.shared.core.ui.alrorix.component.button_stack

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import app.buttonstack.ButtonStackDefaults
import ru.hh.shared.core.ui.compose_semantics.properties.listItemIndex
import ru.hh.shared.core.ui.compose_semantics.properties.semanticsListLength
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button_stack.models.ButtonStackOrientation
import textres.TextResFactory

private val PrimaryButtonSpec = ButtonSpec(
    state = ButtonSpec.State(
        label = TextResFactory.fromString("Label"),
    ),
    style = ButtonSpec.Style.Accent
)
private val SecondaryButtonSpec = PrimaryButtonSpec.copy(mode = ButtonSpec.Mode.Secondary)
private val TertiaryButtonSpec = PrimaryButtonSpec.copy(mode = ButtonSpec.Mode.Tertiary)

@Composable
fun AlrorixButtonStack(
    modifier: Modifier = Modifier,
    primaryButtonSpec: ButtonSpec? = null,
    secondaryButtonSpec: ButtonSpec? = null,
    tertiaryButtonSpec: ButtonSpec? = null,
    orientation: ButtonStackOrientation = ButtonStackOrientation.Adaptive,
    onPrimaryButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onTertiaryButtonClick: (() -> Unit)? = null,
) {
    // The list holds only buttons that have both a spec and a handler. A spec without a handler
    // never reaches this point, because validation throws first.
    val stackButtons = rememberStackButtons(
        primaryButtonSpec = primaryButtonSpec,
        secondaryButtonSpec = secondaryButtonSpec,
        tertiaryButtonSpec = tertiaryButtonSpec,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        onTertiaryButtonClick = onTertiaryButtonClick
    )

    // Horizontal and Vertical put the caller's modifier on the Row or Column. Adaptive puts it on
    // the SubcomposeLayout instead, so the inner stacks get the default Modifier.
    when (orientation) {
        ButtonStackOrientation.Horizontal -> {
            HorizontalButtonStack(stackButtons, modifier)
        }

        ButtonStackOrientation.Vertical -> {
            VerticalButtonStack(stackButtons, modifier)
        }

        ButtonStackOrientation.Adaptive -> {
            ButtonStackSubcomposeLayout(stackButtons, modifier) { layoutMode ->
                when (layoutMode) {
                    ButtonStackLayoutMode.Horizontal -> HorizontalButtonStack(stackButtons)
                    ButtonStackLayoutMode.Vertical -> VerticalButtonStack(stackButtons)
                }
            }
        }
    }
}

@Composable
private fun VerticalButtonStack(
    stackButtons: List<ButtonStackItem>,
    modifier: Modifier = Modifier
) {
    // The buttons are spaced by ButtonStackDefaults.spacing and aligned to the start edge.
    Column(
        modifier = modifier.semanticsListLength(stackButtons.size),
        verticalArrangement = Arrangement.spacedBy(ButtonStackDefaults.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Each button is stretched to the column's width and tagged with its own semantics index.
        stackButtons.forEach { stackButton ->
            AlrorixButton(
                spec = stackButton.spec,
                onClick = stackButton.onClick,
                modifier = Modifier.fillMaxWidth().listItemIndex(stackButton.semanticsListItemIndex)
            )
        }
    }
}

@Composable
private fun ButtonStackSubcomposeLayout(
    stackButtons: List<ButtonStackItem>,
    modifier: Modifier = Modifier,
    finalLayout: @Composable (layoutMode: ButtonStackLayoutMode) -> Unit,
) {
    // SubcomposeLayout lets the buttons be composed and measured before deciding which final stack
    // to compose.
    SubcomposeLayout(modifier = modifier) { constraints: Constraints ->
        // Measure the buttons side by side first to decide whether they fit in a row
        val horizontalButtons = stackButtons.mapIndexed { index, stackButton ->
            subcompose("stack_button_$index") {
                // These probe buttons carry no modifier and no semantics index. They are only
                // measured to get their widths and are never placed.
                AlrorixButton(
                    spec = stackButton.spec,
                    onClick = stackButton.onClick
                )
            }
        }.flatten()
        // Zeroing the minimums lets each button measure at its preferred width. With an incoming
        // minWidth of 360, every probe would otherwise be at least 360 wide. The max is kept, so
        // an over-wide button is clamped to maxWidth.
        val loosenConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = horizontalButtons.map { it.measure(loosenConstraints) }
        // With two buttons 120 and 100 px wide, 8 px spacing and maxWidth 240: 120 + 100 + 8 =
        // 228, which is at most 240, so the result is Horizontal. With maxWidth 220 the result is
        // Vertical.
        val layoutMode = if (isHorizontalFit(constraints, placeables)) {
            ButtonStackLayoutMode.Horizontal
        } else {
            ButtonStackLayoutMode.Vertical
        }

        // The chosen stack is composed under its own slot key, separate from the probe keys. Row
        // and Column each emit one root, which is why [0] is read. It is measured with the
        // original constraints, so the parent's minimums apply again.
        val finalLayoutPlaceable = subcompose("final_layout") {
            finalLayout(layoutMode)
        }[0].measure(constraints)
        // The layout takes exactly the measured size of the chosen stack and places it at the
        // origin.
        layout(finalLayoutPlaceable.width, finalLayoutPlaceable.height) {
            finalLayoutPlaceable.place(0, 0)
        }
    }
}

@Composable
private fun HorizontalButtonStack(
    stackButtons: List<ButtonStackItem>,
    modifier: Modifier = Modifier
) {
    // The buttons keep their own widths here. Top alignment lines up buttons of different heights
    // along their top edge.
    Row(
        modifier = modifier.semanticsListLength(stackButtons.size),
        horizontalArrangement = Arrangement.spacedBy(ButtonStackDefaults.spacing),
        verticalAlignment = Alignment.Top
    ) {
        stackButtons.forEach { button ->
            AlrorixButton(
                spec = button.spec,
                onClick = button.onClick,
                modifier = Modifier.listItemIndex(button.semanticsListItemIndex)
            )
        }
    }
}

/**
 * Returns true when the summed widths plus one spacing gap between each pair fit within maxWidth.
 * For widths 100, 90 and 80 with 8 px spacing the total is 270 + 16 = 286. When maxWidth is
 * Constraints.Infinity the check always passes.
 */
private fun MeasureScope.isHorizontalFit(
    constraints: Constraints,
    placeables: List<Placeable>
): Boolean {
    val maxWidth = constraints.maxWidth

    val widths = placeables.map { it.width }
    // MeasureScope supplies the density, so the Dp spacing becomes pixels at the current screen
    // density.
    val spacingAdjustedWidth = ButtonStackDefaults.spacing.roundToPx()
    // After validation the list has at least one button, so the gap count size − 1 is never
    // negative here.
    val spacingSum = (widths.size - 1) * spacingAdjustedWidth
    val buttonsAdjustedWidth = widths.sum()
    return buttonsAdjustedWidth + spacingSum <= maxWidth
}

/**
 * Returns null when either the spec or the handler is missing, and listOfNotNull then drops that
 * slot. After validateButtons, only a missing spec can lead to null here.
 */
private fun createStackButton(
    semanticIndex: Int,
    spec: ButtonSpec?,
    onClick: (() -> Unit)?
): ButtonStackItem? {
    if (spec == null || onClick == null) {
        return null
    }

    return ButtonStackItem(
        semanticsListItemIndex = semanticIndex,
        spec = spec,
        onClick = onClick
    )
}

/**
 * Validation and list building run inside remember. They repeat only when one of the three specs
 * or click handlers changes.
 */
@Composable
private fun rememberStackButtons(
    primaryButtonSpec: ButtonSpec?,
    secondaryButtonSpec: ButtonSpec?,
    tertiaryButtonSpec: ButtonSpec?,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
    onTertiaryButtonClick: (() -> Unit)?
): List<ButtonStackItem> =
    remember(
        primaryButtonSpec,
        secondaryButtonSpec,
        tertiaryButtonSpec,
        onPrimaryButtonClick,
        onSecondaryButtonClick,
        onTertiaryButtonClick
    ) {
        // Validation runs before the list is built. An invalid combination throws
        // IllegalArgumentException during composition rather than silently dropping a button.
        validateButtons(
            primaryButtonSpec = primaryButtonSpec,
            secondaryButtonSpec = secondaryButtonSpec,
            tertiaryButtonSpec = tertiaryButtonSpec,
            onPrimaryButtonClick = onPrimaryButtonClick,
            onSecondaryButtonClick = onSecondaryButtonClick,
            onTertiaryButtonClick = onTertiaryButtonClick
        )

        // The indices follow the position among present buttons. With only primary and tertiary,
        // the items carry semantics indices 0 and 1 while the list length is 2.
        listOfNotNull(
            createStackButton(0, primaryButtonSpec, onPrimaryButtonClick),
            createStackButton(listOfNotNull(primaryButtonSpec).size, secondaryButtonSpec, onSecondaryButtonClick),
            createStackButton(
                listOfNotNull(primaryButtonSpec, secondaryButtonSpec).size,
                tertiaryButtonSpec,
                onTertiaryButtonClick
            )
        )
    }

/**
 * The checks run in order: first that at least one spec is present, then that each present spec
 * has a handler. The first failing check decides the exception message.
 */
private fun validateButtons(
    primaryButtonSpec: ButtonSpec?,
    secondaryButtonSpec: ButtonSpec?,
    tertiaryButtonSpec: ButtonSpec?,
    onPrimaryButtonClick: (() -> Unit)?,
    onSecondaryButtonClick: (() -> Unit)?,
    onTertiaryButtonClick: (() -> Unit)?
) {
    if (primaryButtonSpec == null && secondaryButtonSpec == null && tertiaryButtonSpec == null) {
        throw IllegalArgumentException("ButtonStack должен содержать хотя бы одну кнопку.")
    }

    // A handler passed without its spec is not rejected. createStackButton then returns null for
    // that slot, so the handler goes unused.
    if (primaryButtonSpec != null && onPrimaryButtonClick == null) {
        throw IllegalArgumentException("Когда вы определяете primaryButton в ButtonStack, вы должны определить обработчик события для неё.")
    }

    if (secondaryButtonSpec != null && onSecondaryButtonClick == null) {
        throw IllegalArgumentException("Когда вы определяете secondaryButton в ButtonStack, вы должны определить обработчик события для неё.")
    }

    if (tertiaryButtonSpec != null && onTertiaryButtonClick == null) {
        throw IllegalArgumentException("Когда вы определяете tertiaryButton в ButtonStack, вы должны определить обработчик события для неё.")
    }
}
