/*
 * Pairs a button spec with its click handler and semantics list index.
 */
package ru.hh.shared.core.ui.alrorix.component.button_stack

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

internal class ButtonStackItem(
  val semanticsListItemIndex: Int,
  val spec: ButtonSpec,
  val onClick: () -> Unit
)
