/*
 * Builds ChatMessageConverter for a Toothpick scope. It reports no scope, singleton or releasable
 * annotations and returns the given scope as its target scope.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class ChatMessageConverter__Factory : Factory<ChatMessageConverter> {
    public override fun createInstance(scope: Scope): ChatMessageConverter {
        // Requests ChatMyMessageConverter, ChatOthersPeopleMessageConverter and
        // ChatUnsupportedMessageConverter from the target scope in constructor order.
        return ru.hh.shared.core.chat.chat_screen.presentation.converter.messages.ChatMessageConverter(getTargetScope(scope).getInstance(ChatMyMessageConverter::class.java), getTargetScope(scope).getInstance(ChatOthersPeopleMessageConverter::class.java), getTargetScope(scope).getInstance(ChatUnsupportedMessageConverter::class.java)
                )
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

    /**
     * Returning the argument means every lookup in createInstance uses the caller's scope.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
