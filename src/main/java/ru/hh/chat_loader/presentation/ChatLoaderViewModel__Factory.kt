package ru.hh.chat_loader.presentation

import ru.hh.chat_loader.facade.ChatLoaderDeps
import ru.hh.chat_loader.presentation.model.ChatLoaderParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ChatLoaderViewModel__Factory : Factory<ChatLoaderViewModel> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ChatLoaderViewModel {
        val targetScope = getTargetScope(scope)
        return ChatLoaderViewModel(
            targetScope.getInstance(ChatLoaderParams::class.java),
            targetScope.getInstance(ChatLoaderDeps::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
