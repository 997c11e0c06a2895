/*
 * Toothpick factory that builds ChatResultConverter from three converters taken from the scope it
 * is given. getTargetScope returns that scope unchanged, so createInstance resolves every
 * dependency there. All five flag methods report false, which matches a class annotated only with
 * @InjectConstructor.
 */
package ru.hh.shared.core.chat.data.converter.network

import ru.hh.shared.core.chat_network.converter.ChatResourcesConverter
import ru.hh.shared.core.chat_network.converter.ParticipantConverter
import toothpick.Factory
import toothpick.Scope

class ChatResultConverter__Factory : Factory<ChatResultConverter> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): ChatResultConverter {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ChatConverter::class.java)
        val param2 = targetScope.getInstance(ChatResourcesConverter::class.java)
        val param3 = targetScope.getInstance(ParticipantConverter::class.java)
        // Arguments go in constructor order: ChatConverter, ChatResourcesConverter,
        // ParticipantConverter.
        return ChatResultConverter(param1, param2, param3)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
