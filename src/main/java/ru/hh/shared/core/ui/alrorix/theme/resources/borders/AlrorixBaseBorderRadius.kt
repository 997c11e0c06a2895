package ru.hh.shared.core.ui.alrorix.theme.resources.borders

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The corner radii of the design system. A StaticN radius is N / 25 dp; the semantic ones are the
 * radii of modal sheets and of form controls.
 */
public enum class AlrorixBaseBorderRadius(public val value: Dp) {
  Static0(0.dp),
  Static50(2.dp),
  Static100(4.dp),
  Static200(8.dp),
  Static300(12.dp),
  Static400(16.dp),
  Static450(18.dp),
  Static600(24.dp),
  Static700(28.dp),
  Static800(32.dp),
  Static1000(40.dp),
  SemanticModal(24.dp),
  SemanticForm(12.dp),
}
