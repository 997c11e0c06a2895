package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The applicant left the chat [value] of the shown vacancy; the reducer drops that chat.
 */
data class QuitChatEffect(val value: String) : NorleTecEffect()
