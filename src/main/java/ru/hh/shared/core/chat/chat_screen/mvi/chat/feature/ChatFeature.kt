package ru.hh.shared.core.chat.chat_screen.mvi.chat.feature

import app.chat.event.ChatAction
import app.chat.event.ChatEffect
import app.chat.event.ChatNews
import app.chat.event.ChatListAction
import app.chat.event.ChatState
import app.chat.event.ResetEffect
import com.badoo.mvicore.feature.ActorReducerFeature
import resource.Resource
import ru.hh.shared.core.chat.domain.chat.ChatParams

/**
 * The chat of [ChatParams]: loads it when it starts ([ChatBootstrapper]), and again when it shows after it
 * was hidden; sends, edits and marks messages read through [ChatActor]; tells the screen what it can't keep
 * in its state as [ChatNews] news.
 */
class ChatFeature internal constructor(
    chatParams: ChatParams,
    actor: ChatActor,
    bootstrapper: ChatBootstrapper,
) : ActorReducerFeature<ChatAction, ChatEffect, ChatState, ChatNews>(
    initialState = ChatState(
        remoteId = chatParams.chatRemoteId,
        negotiationId = chatParams.negotiationId,
        chatType = chatParams.chatType,
        title = chatParams.chatTitle.orEmpty(),
        subtitle = "",
        chatData = Resource.Empty,
        pendingEditedMessages = emptyList(),
        readMessageIdInProgress = null,
        isScreenVisible = false,
        isOwnerViolatesRules = false,
        chatOperations = emptyList(),
        isSupportRatingInProgress = false,
        eventsInProgress = emptySet(),
    ),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = ChatReducer(),
    postProcessor = { _, effect, _ -> if (effect is ResetEffect) ChatListAction.Load() else null },
    newsPublisher = ChatNewsPublisher(),
)
