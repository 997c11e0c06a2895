package ru.hh.chat_loader.facade

import toothpick.Factory
import toothpick.Scope

class ChatLoaderApi__Factory : Factory<ChatLoaderApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ChatLoaderApi = ChatLoaderApi()

    override fun getTargetScope(scope: Scope) = scope
}
