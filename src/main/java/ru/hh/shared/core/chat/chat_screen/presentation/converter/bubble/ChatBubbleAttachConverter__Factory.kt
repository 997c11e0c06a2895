/*
 * Builds ChatBubbleAttachConverter for a Toothpick scope. It reports no scope, singleton or
 * releasable annotations and uses the given scope itself as the target scope.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.chat.chat_screen.utils.ChatGlideUtils
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class ChatBubbleAttachConverter__Factory : Factory<ChatBubbleAttachConverter> {
    public override fun createInstance(scope: Scope): ChatBubbleAttachConverter {
        // ChatGlideUtils is requested from the target scope, which is the scope passed to
        // createInstance.
        return ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatBubbleAttachConverter(getTargetScope(scope).getInstance(ChatGlideUtils::class.java)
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
     * Returning the argument keeps dependency lookups in the caller's scope.
     */
    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
