package ru.hh.shared.core.ui.alrorix.core.modifiers.touch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * A click on the control and on the touch target's extension around it, which it takes as its
 * margin; label names the click for accessibility.
 */
fun Modifier.touchDelegateClickable(
    touchTarget: TouchTargetModifier,
    enabled: Boolean,
    label: String?,
    role: Role?,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
): Modifier =
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClickLabel = label,
        role = role,
        onClick = onClick,
    ).padding(touchTarget.extension)
