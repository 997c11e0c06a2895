/*
 * Lets Toothpick build a ChatUnsupportedMessageConverter from a ResourceSource and a
 * ChatMessageAvatarConverter found in the asking scope. All annotation flags are false, so
 * createInstance makes a new converter on each call, held by no scope and neither a singleton nor
 * releasable.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatMessageAvatarConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class ChatUnsupportedMessageConverter__Factory : Factory<ChatUnsupportedMessageConverter> {
    /**
     * Arguments follow the constructor's order. Because getTargetScope returns the given scope,
     * both dependencies come from the scope where the request was made, and the binding found
     * there decides which instances are passed.
     */
    public override fun createInstance(scope: Scope): ChatUnsupportedMessageConverter {
        val targetScope = getTargetScope(scope)
        return ChatUnsupportedMessageConverter(
            targetScope.getInstance(ResourceSource::class.java),
            targetScope.getInstance(ChatMessageAvatarConverter::class.java),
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

    public override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
