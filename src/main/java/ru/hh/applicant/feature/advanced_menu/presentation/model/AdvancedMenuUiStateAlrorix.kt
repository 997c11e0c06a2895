package ru.hh.applicant.feature.advanced_menu.presentation.model

import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1

/**
 * The menu's lines, then the other apps, each on its own card of [cardSpec].
 */
@Suppress("DEPRECATION")
data class AdvancedMenuUiStateAlrorix(
    val items: List<AdvancedMenuUiItem>,
    val apps: List<AdvancedMenuUiItem>,
    val cardSpec: CardSpecV1 = CardSpecV1(appearance = CardSpecV1.Appearance.Tone()),
)
