package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconSpec
import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle

/**
 * What an icon, title and link card shows.
 */
@Immutable
data class IconTitleLinkCardSpec(
    val iconBackgroundColor: ActionCardIconSpec.ColorStyle?,
    @DrawableRes val iconRes: Int,
    val iconStyleColors: ComponentIconStyle,
    val title: String,
    val linkText: String,
    val linkStyle: LinkSpec.Style,
    val linkIsEnabled: Boolean,
)
