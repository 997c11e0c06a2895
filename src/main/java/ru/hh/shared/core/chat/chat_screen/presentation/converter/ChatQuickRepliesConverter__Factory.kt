/*
 * Lets Toothpick make a ChatQuickRepliesConverter, which needs no dependencies from the scope.
 * Each flag method answers false, so every createInstance call returns a new converter. That
 * converter belongs to no scope, is not a singleton and is not releasable.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import toothpick.Factory
import toothpick.Scope

public class ChatQuickRepliesConverter__Factory : Factory<ChatQuickRepliesConverter> {
    public override fun createInstance(scope: Scope): ChatQuickRepliesConverter {
        return ChatQuickRepliesConverter()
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
