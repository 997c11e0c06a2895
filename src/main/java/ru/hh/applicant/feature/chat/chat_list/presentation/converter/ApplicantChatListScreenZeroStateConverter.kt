package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import toothpick.InjectConstructor

/**
 * The applicant's chat list screen with no chats, which the chat list takes from its host.
 */
@InjectConstructor
class ApplicantChatListScreenZeroStateConverter
