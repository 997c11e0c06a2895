/*
 * Gives Toothpick a way to create a ChatBubbleSnippetConverter, which takes nothing from the
 * scope. Since each flag method answers false, every createInstance call yields a new converter
 * that no scope keeps, that is not a singleton and that is never released.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import toothpick.Factory
import toothpick.Scope

public class ChatBubbleSnippetConverter__Factory : Factory<ChatBubbleSnippetConverter> {
    public override fun createInstance(scope: Scope): ChatBubbleSnippetConverter {
        return ChatBubbleSnippetConverter()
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
