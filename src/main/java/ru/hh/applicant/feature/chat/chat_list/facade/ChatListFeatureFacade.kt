/*
 * Declares the chat list feature in scope "ApplicantChatListScope". It takes ChatListDependencies
 * from outside, exposes ChatListApi, and installs ChatListBindings built from the provider's
 * argument.
 */
package ru.hh.applicant.feature.chat.chat_list.facade

import modules.ChatListBindings
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

class ChatListFeatureFacade : FeatureFacade<ChatListDependencies, ChatListApi>(
    ChatListDependencies::class.java,
    ChatListApi::class.java,
    scopeName = "ApplicantChatListScope",
    modulesProvider = { arrayOf<Module>(ChatListBindings(it)) },
)
