package ru.hh.shared.core.utils.compose

import androidx.compose.ui.Modifier

/**
 * Adds the modifier that [modifier] builds only when [condition] holds.
 */
fun Modifier.conditionModifier(condition: Boolean, modifier: () -> Modifier): Modifier =
    if (condition) then(modifier()) else this

/**
 * Adds the modifier that [modifier] builds from [value] only when there is a value.
 */
fun <T : Any> Modifier.conditionModifierWith(value: T?, modifier: (T) -> Modifier): Modifier =
    if (value != null) then(modifier(value)) else this
