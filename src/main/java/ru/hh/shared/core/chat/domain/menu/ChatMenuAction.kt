package ru.hh.shared.core.chat.domain.menu

/**
 * Adding an entry means handling it in every exhaustive when over this enum.
 */
enum class ChatMenuAction {
    
    // Переход к вакансии
    OpenVacancy,
    
    // Переход к резюме
    OpenResume,
    
    // Показать участников чата
    ShowChatParticipants,
    
    // Покинуть чат
    QuitFromChat,
    
    // Оставить отзыв о сапорте
    RateSupport,
    
    // Уведомить админа
    NotifyAdmin,
}
