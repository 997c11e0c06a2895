/*
 * Holds optional click callbacks for a stack's three buttons; each defaults to null.
 */
package ru.hh.shared.core.ui.alrorix.component.button_stack

import androidx.compose.runtime.Immutable

@Immutable
data class ButtonStackClickListeners(
  val onPrimaryButtonClick: (() -> Unit)? = null,
  val onSecondaryButtonClick: (() -> Unit)? = null,
  val onTertiaryButtonClick: (() -> Unit)? = null
)
