/*
 * Extension helpers that classify a button state by which text parts it has, and replace the state
 * inside a spec.
 */
package ru.hh.shared.core.ui.alrorix.component.button

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.text.isPresent

@Composable
fun ButtonSpec.State.hasLabelWithSubcation(): Boolean = label.isPresent() && subcaption.isPresent()

@Composable
fun ButtonSpec.State.hasOnlyIcon(): Boolean = !label.isPresent() && !subcaption.isPresent() && !postfix.isPresent()

/**
 * Builds a new spec by copy; the lambda gets the current state as receiver, and its result becomes
 * the new state.
 */
fun ButtonSpec.updateState(updateStateLambda: ButtonSpec.State.() -> ButtonSpec.State) = copy(
  state = state.updateStateLambda()
)
