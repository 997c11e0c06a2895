/*
 * Builds ChatMessagesConverter for a Toothpick scope from a ChatMessageConverter and a
 * ChatMessagesMerger. Every annotation flag is false and the given scope is the target scope.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class ChatMessagesConverter__Factory : Factory<ChatMessagesConverter> {
    public override fun createInstance(scope: Scope): ChatMessagesConverter {
        // Both dependencies are requested from the scope passed in, in constructor order: the
        // message converter first, then the merger.
        return ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessagesConverter(getTargetScope(scope).getInstance(ChatMessageConverter::class.java), getTargetScope(scope).getInstance(ChatMessagesMerger::class.java))
    }

    public override fun hasScopeAnnotation(): Boolean {
        return false
    }

    public override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    public override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    public override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
