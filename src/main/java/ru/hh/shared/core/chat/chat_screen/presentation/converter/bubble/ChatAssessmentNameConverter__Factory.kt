/*
 * Creates ChatAssessmentNameConverter for a Toothpick scope with no dependencies to resolve. Every
 * annotation query answers false, so the converter is reported as unscoped and as neither
 * singleton nor releasable. getTargetScope returns the scope it is given unchanged.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class ChatAssessmentNameConverter__Factory : Factory<ChatAssessmentNameConverter> {
    public override fun createInstance(scope: Scope): ChatAssessmentNameConverter {
        return ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble.ChatAssessmentNameConverter()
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
