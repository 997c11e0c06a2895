package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

/**
 * The applicant left the chat [value] of the vacancy: the chat screen closes.
 */
data class QuitChatNews(val value: String) : NorleTecNews()
