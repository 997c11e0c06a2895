package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import toothpick.InjectConstructor

/**
 * The applicant's text of a chat's last message state, which the chat list takes from its host.
 */
@InjectConstructor
class ApplicantChatListLastMessageStateTextConverter
