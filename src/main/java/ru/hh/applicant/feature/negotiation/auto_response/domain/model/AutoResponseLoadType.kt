package ru.hh.applicant.feature.negotiation.auto_response.domain.model

/**
 * Chooses which loading indicator, if any, is shown.
 */
enum class AutoResponseLoadType {
    SKELETON, // Отображение скелетонов загрузки

    BLOCKING, // Отображение виджета загрузки по центру экрана

    NONE // Без индикации загрузки
}
