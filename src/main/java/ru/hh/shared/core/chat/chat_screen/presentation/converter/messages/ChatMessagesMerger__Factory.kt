/*
 * Lets Toothpick create a ChatMessagesMerger, which needs no dependencies from the scope. All flag
 * methods return false, so every createInstance call yields a new merger that is held by no scope,
 * is not a singleton and is never released.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.messages

import toothpick.Factory
import toothpick.Scope

public class ChatMessagesMerger__Factory : Factory<ChatMessagesMerger> {
    public override fun createInstance(scope: Scope): ChatMessagesMerger {
        return ChatMessagesMerger()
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
