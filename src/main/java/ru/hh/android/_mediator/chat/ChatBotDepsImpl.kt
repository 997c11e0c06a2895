package ru.hh.android._mediator.chat

import chatbot.ChatBotEntryPoint
import chat.screen.api.ChatScreenApi
import toothpick.InjectConstructor

/**
 * Every ChatScreenApi member is forwarded to the injected chatDeps.
 */
@InjectConstructor
internal class ChatBotDepsImpl(
    private val chatDeps: ChatScreenApi
) : ChatBotEntryPoint,
    ChatScreenApi by chatDeps
