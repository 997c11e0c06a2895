/*
 * Lets Toothpick build ChatGlideUtils with the ApiConstants of the asking scope. All annotation
 * flags are false, so each createInstance call returns a new instance that is bound to no scope,
 * is not a singleton and is not releasable.
 */
package ru.hh.shared.core.chat.chat_screen.utils

import ru.hh.shared.core.model.ApiConstants
import toothpick.Factory
import toothpick.Scope

public class ChatGlideUtils__Factory : Factory<ChatGlideUtils> {
    /**
     * ApiConstants is only stored here; its fields are read each time the request headers are
     * built.
     */
    public override fun createInstance(scope: Scope): ChatGlideUtils {
        return ChatGlideUtils(getTargetScope(scope).getInstance(ApiConstants::class.java))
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
