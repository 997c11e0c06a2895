/*
 * Toothpick factory for FeedbackComplaintDepsImpl, built with the RootNavigationDispatcher found
 * in the scope passed in. Its flags are all false, yet bindFeedbackComplaintDeps marks the binding
 * singleton(), so the scope holding that binding keeps one instance.
 */
package ru.hh.android._mediator.feedback_complaint

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class FeedbackComplaintDepsImpl__Factory : Factory<FeedbackComplaintDepsImpl> {
    override fun createInstance(scope: Scope): FeedbackComplaintDepsImpl =
        FeedbackComplaintDepsImpl(getTargetScope(scope).getInstance(RootNavigationDispatcher::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
