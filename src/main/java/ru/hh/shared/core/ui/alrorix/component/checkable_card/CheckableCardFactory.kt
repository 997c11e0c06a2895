/*
 * Builds CheckableCardSpec<String> values. The top-level create passes its arguments by position
 * to the CheckableCardSpec constructor, with null as the third argument.
 * CheckableCardFactory.create repeats that signature and its defaults, then delegates to the
 * top-level create. Both default to unchecked, enabled, not tone-hovered, Space4X padding and
 * Static0 corners.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card

import androidx.compose.runtime.Stable
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Creates a [CheckableCardSpec] with a string id.
 */
@Stable
public fun create(
    id: String,
    mode: CheckableCardSpec.Mode,
    checked: Boolean = false,
    enabled: Boolean = true,
    toneHovered: Boolean = false,
    contentPadding: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0)
): CheckableCardSpec<String> =
    CheckableCardSpec(id, mode, null, checked, enabled, toneHovered, contentPadding, borderRadius)

/**
 * [create] in the form its callers name it, `CheckableCardFactory.create(...)`.
 */
public object CheckableCardFactory {

    // The call below uses the fully qualified name because an unqualified create here would
    // resolve to this member and call itself without end. Since the member always passes every
    // argument, its own defaults win, so a changed default must be copied to both signatures.
    @Stable
    public fun create(
        id: String,
        mode: CheckableCardSpec.Mode,
        checked: Boolean = false,
        enabled: Boolean = true,
        toneHovered: Boolean = false,
        contentPadding: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
        borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0)
    ): CheckableCardSpec<String> =
        ru.hh.shared.core.ui.alrorix.component.checkable_card.create(id, mode, checked, enabled, toneHovered, contentPadding, borderRadius)
}
