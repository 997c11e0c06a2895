package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element

import ru.hh.shared.core.model.chat.ChatInfo

/**
 * The chat the response opened, for the view.
 */
data class PassThroughEffect(val value: ChatInfo) : NorleTecEffect()
