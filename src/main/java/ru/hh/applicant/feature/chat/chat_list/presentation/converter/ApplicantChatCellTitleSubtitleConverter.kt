package ru.hh.applicant.feature.chat.chat_list.presentation.converter

import toothpick.InjectConstructor

/**
 * The applicant's way of titling a chat cell, which the chat list takes from its host.
 */
@InjectConstructor
class ApplicantChatCellTitleSubtitleConverter
