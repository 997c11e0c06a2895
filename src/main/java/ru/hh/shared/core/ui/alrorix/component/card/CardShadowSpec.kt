/*
 * Models a card's shadow as a parcelable choice between no shadow, one that increases when
 * pressed, and a permanent one.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle

@Immutable
sealed interface CardShadowSpec : Parcelable {

  val shadowStyle: ComponentShadowStyle

  @Parcelize
  data object No : CardShadowSpec {
    /**
     * No shadow still maps to Level0 instead of null, so every variant yields a style.
     */
    override val shadowStyle
       get() = ComponentShadowStyle.Level0
  }

  @Parcelize
  data class IncreasesWhenPressed(override val shadowStyle: ComponentShadowStyle) : CardShadowSpec

  @Parcelize
  data class Permanent(override val shadowStyle: ComponentShadowStyle) : CardShadowSpec
}
