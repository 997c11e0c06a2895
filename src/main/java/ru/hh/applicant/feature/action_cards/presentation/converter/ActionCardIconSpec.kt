/*
 * Describes how an action card's icon and link look: a drawable resource id, an icon tint style,
 * an optional background color, a link style and whether the link is enabled. When only the
 * drawable is given, the spec has a Normal icon style, no background color and an enabled Positive
 * link.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import androidx.annotation.DrawableRes
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle

data class ActionCardIconSpec(
    @DrawableRes val cellIconRes: Int,
    val iconStyle: ComponentIconStyle = ComponentIconStyle.Normal,
    val iconBackgroundColor: ActionCardIconSpec.ColorStyle? = null,
    val linkStyle: LinkSpec.Style = LinkSpec.Style.Positive,
    val linkEnabled: Boolean = true
) {
    /**
     * The named background color choices; a spec holds one of these only when a branch sets it,
     * and null otherwise.
     */
    enum class ColorStyle {
        WARNING,
        ACCENT,
        PRIMARY,
        POSITIVE,
        NEGATIVE,
        SECONDARY,
        SPECIAL,
    }
}
