/*
 * Exposes an injected ChatScreenApi as a FeatureEntryPoint by forwarding every ChatScreenApi
 * member to it.
 */
package ru.hh.android._mediator.chat

import feature.contract.FeatureEntryPoint
import chat.screen.api.ChatScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class ChatBotDepsImpl(
    private val chatDeps: ChatScreenApi
) : FeatureEntryPoint,
    ChatScreenApi by chatDeps
