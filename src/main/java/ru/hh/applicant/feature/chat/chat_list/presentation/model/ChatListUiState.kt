package ru.hh.applicant.feature.chat.chat_list.presentation.model

import app.uistate.ContentState

/** What the chat list screen shows: the screen state its converter makes. */
typealias ChatListUiState = ContentState
