/*
 * Describes a card border as a parcelable pair of width and style, with both defaults taken from
 * CardDefaults.defaultBorderSpec.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle

@Parcelize
@Immutable
data class CardBorderSpec(
  val width: Width = CardDefaults.defaultBorderSpec.width,
  val style: Style = CardDefaults.defaultBorderSpec.style
) : Parcelable {

  /**
   * Fixed thicknesses: 1 dp for Default and 2 dp for Special.
   */
  enum class Width(val value: Dp) {
    Default(1.dp),
    Special(2.dp),
  }

  @Immutable
  sealed interface Style : Parcelable {

    val style: ComponentBorderStyle
    /**
     * Style used for neutral display; Default switches from Phantom to Neutral, while Custom
     * reuses its own style unchanged.
     */
    val neutralStyle: ComponentBorderStyle

    @Parcelize
    data object Default : Style {
      override val style
        get() = ComponentBorderStyle.Phantom
      override val neutralStyle
        get() = ComponentBorderStyle.Neutral
    }

    @Parcelize
    data class Custom(override val style: ComponentBorderStyle) : Style {
      override val neutralStyle
        get() = style
    }
  }
}
