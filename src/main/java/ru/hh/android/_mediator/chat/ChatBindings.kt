/*
 * Registers the chat feature's dependency graph on a Toothpick module by mapping each chat-facing
 * interface to its implementation in this package. Five interfaces (ChatScreenApi, RouterSource,
 * ChatNavigator, TelriVo and ChatStatus) all resolve to ChatDepsImpl, so one class serves the chat
 * screen's API, routing and status needs. The function only declares bindings, so the Module must
 * be installed into a scope before any of these types are injected.
 */
package ru.hh.android._mediator.chat

import ru.hh.shared.core.chat.chat_screen.di.outer.AnalyticsSource
import ru.hh.shared.core.chat.chat_screen.di.outer.RouterSource
import applicantchat.ApplicantChatDeps as ApplicantChatDepsNew
import applicantdeps.ApplicantChatDeps
import chatactions.ChatActionsDeps
import feature.contract.FeatureEntryPoint
import chatdata.ChatDataDeps
import chatlist.ChatListDeps
import chatpush.ChatPushDeps
import chat.screen.api.ChatNavigator
import chat.screen.api.ChatScreenApi
import chat.screen.api.ChatStatus
import chat.screen.api.TelriVo
import chatselection.ChatSelectionDeps
import ru.hh.applicant.feature.chat.chat_list.facade.ChatListDependencies
import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.shared.core.chat.data.ChatNotificationsRepository
import app.chat.router.ChatRouter
import toothpick.config.Module

fun Module.bindChatDependencies() {
    bind(ChatSelectionDeps::class.java).to(ChatSelectionDepsImpl::class.java)
    // Bindings marked singleton() give one instance per scope for that key. The others, such as
    // ChatSelectionDeps above, yield a fresh instance on each injection.
    bind(ChatListDeps::class.java).to(ChatListDepsImpl::class.java).singleton()
    bind(ChatScreenApi::class.java).to(ChatDepsImpl::class.java).singleton()
    bind(RouterSource::class.java).to(ChatDepsImpl::class.java).singleton()
    // What the chat screen's click handler asks of the same dependencies.
    bind(ChatNavigator::class.java).to(ChatDepsImpl::class.java).singleton()
    bind(TelriVo::class.java).to(ChatDepsImpl::class.java).singleton()
    bind(ChatStatus::class.java).to(ChatDepsImpl::class.java).singleton()
    bind(AnalyticsSource::class.java).to(ChatAnalyticsSourceImpl::class.java).singleton()
    bind(ApplicantChatDeps::class.java).to(ApplicantChatDepsImpl::class.java).singleton()
    // ApplicantChatDepsNew is an import alias for applicantchat.ApplicantChatDeps, a different
    // type from applicantdeps.ApplicantChatDeps on the line above, so both keys coexist with
    // separate implementations.
    bind(ApplicantChatDepsNew::class.java).to(ApplicantChatDepsImplNew::class.java).singleton()
    bind(ChatNotificationsRepository::class.java).to(ChatNotificationsRepositoryImpl::class.java)
        .singleton()
    bind(ChatLoaderDeps::class.java).to(ChatLoaderDepsImpl::class.java)
    bind(ChatRouter::class.java).to(SupportChatDepsImpl::class.java)
    bind(FeatureEntryPoint::class.java).to(ChatBotDepsImpl::class.java)
    bind(ChatPushDeps::class.java).to(ApplicantChatPushDeps::class.java)
    bind(ChatDataDeps::class.java).to(ChatDataDepsImpl::class.java)
    bind(ChatActionsDeps::class.java).to(ChatActionsDepsImpl::class.java)
    bind(ChatListDependencies::class.java).to(ApplicantChatListDepsImpl::class.java)
}
