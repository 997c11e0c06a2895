package ru.hh.shared.core.vacancy.card.ui.components.footer

import androidx.compose.ui.unit.dp

/**
 * Служебное постоянное отступов для разметки компнента "Футер карточки вакансии".
 */
internal object FooterSpacing {
    /**
     * "Магический" отступ между компонентами внутри футера.
     */
    val spacing = 8.dp
}
