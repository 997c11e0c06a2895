package chatdi

import chat.screen.api.ChatNavigator
import chat.screen.api.ChatScreenApi
import chat.screen.api.ChatSessionProvider
import chat.screen.api.ChatStatus
import chat.screen.api.ChatTopicActions
import chat.screen.api.TelriVo
import kotlin.reflect.KClass
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The chat screen's dependencies, and each part of them that the chat's classes ask for alone, are
 * one implementation given by the app.
 */
class ChatDepsModule(depsClass: KClass<out ChatScreenApi>) : Module() {
    init {
        bind<ChatScreenApi>().toClass(depsClass).singleton()
        bind<ChatNavigator>().toClass(depsClass).singleton()
        bind<ChatStatus>().toClass(depsClass).singleton()
        bind<ChatSessionProvider>().toClass(depsClass).singleton()
        bind<ChatTopicActions>().toClass(depsClass).singleton()
        bind<TelriVo>().toClass(depsClass).singleton()
    }
}
