package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardIconSpec
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle

/**
 * What an icon and title card shows: the icon in its style over an optional coloured circle, and
 * the title.
 */
@Immutable
data class ActionCardModel(
    @DrawableRes val iconRes: Int,
    val iconStyleColors: ComponentIconStyle,
    val title: String,
    val iconBackgroundColor: ActionCardIconSpec.ColorStyle?,
)
