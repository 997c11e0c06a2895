/*
 * VacancyBarAction carrying a ChatEvent; equality follows that event's own equals.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import chat.ChatEvent

data class QuitFromChatWish(val quitChatEvent: ChatEvent) : VacancyBarAction()
