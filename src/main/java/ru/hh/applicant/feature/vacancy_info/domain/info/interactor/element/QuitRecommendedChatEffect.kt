package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import chat.ChatEvent

/**
 * The applicant left a chat of one of the recommended vacancies; the reducer drops that chat from it.
 */
data class QuitRecommendedChatEffect(val value: ChatEvent) : NorleTecEffect()
