/*
 * Draws a card that a tap checks or unchecks while the caller keeps the state: the card shows
 * spec.checked and only reports the value it asks for. The enabled value, the interaction source
 * and the remembered colours feed one transition, which drives the animated background and border.
 * The same enabled value is passed down to the content.
 */
package ru.hh.shared.core.ui.alrorix.component.checkable_card

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import ru.hh.shared.core.ui.alrorix.component.checkable_card.internal.CheckableCardColors
import ru.hh.shared.core.ui.alrorix.component.checkable_card.internal.CheckableCardStyles
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.core.extensions.interactionStateOf
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.borderAnimation
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ui.shape2.toRoundedCornerShape

/**
 * A card checked like a checkbox or a radio button: a checked card has the accent border, a wider
 * one (CheckableCardStyles). A tap reports the card's id and the checked value it asks for: a
 * checkbox card toggles, a radio card asks to be checked.
 */
@Composable
fun <Id> AlrorixCheckableCard(
    spec: CheckableCardSpec<Id>,
    onCheckedChange: (id: Id, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // A card is enabled only if both its spec and the surrounding LocalEnabled allow it. False
    // from either turns off clicks and changes the animated state.
    val enabled = spec.enabled && LocalEnabled.current
    val interactionSource = spec.interactionSource ?: rememberInteractionSource()
    val palette = AlrorixTheme.colors
    // The colours are rebuilt only when the palette's hash changes, not on every recomposition.
    val colors = remember(palette.hashCode()) { CheckableCardColors.from(palette) }
    // The state is built with focusable = false and the spec's hover tone. Both animations read
    // this one transition, so the background and border change together.
    val transition = updateTransition(
        targetState = interactionSource.interactionStateOf(enabled, hovered = spec.toneHovered, focusable = false),
        label = "CheckableCardTransition",
    )
    Box(
        modifier = modifier
            .semantics {
                selected = spec.checked
                role = if (spec.mode == CheckableCardSpec.Mode.Checkbox) Role.Checkbox else Role.RadioButton
            }
            .backgroundAnimation(CheckableCardStyles.getBackgroundAnimationSpec(spec, colors), transition)
            .borderAnimation(CheckableCardStyles.getBorderAnimationSpec(spec, colors), transition)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
                // A checkbox card turns checked false into a request for true, and true into
                // false. A radio card always asks for true, even when it is already checked, so
                // the caller can get the same value again.
                val checked = if (spec.mode == CheckableCardSpec.Mode.Checkbox) !spec.checked else true
                onCheckedChange(spec.id, checked)
            }
            .clip(spec.borderRadius.toRoundedCornerShape())
            .padding(spec.contentPadding),
    ) {
        // Content inside the card sees its combined enabled value, so components there that read
        // LocalEnabled are disabled along with the card.
        CompositionLocalProvider(LocalEnabled provides enabled) { content() }
    }
}
