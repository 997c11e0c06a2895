package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.model.chat.ChatInfo

/**
 * The chat the response to this vacancy opened.
 */
data class ChatInfoShown(val chatInfo: ChatInfo) : VacancyBarAction()
