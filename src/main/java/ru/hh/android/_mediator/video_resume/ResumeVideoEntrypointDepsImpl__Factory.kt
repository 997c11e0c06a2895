/*
 * Builds ResumeVideoEntrypointDepsImpl for Toothpick from the dispatcher, user interactor and
 * schedulers of the scope asked. The object keeps the resume it was opened for and its reload
 * subject, so only the singleton mark of its binding lets later callers reach the same instance.
 * The factory's own checks all answer false.
 */
package ru.hh.android._mediator.video_resume

import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class ResumeVideoEntrypointDepsImpl__Factory : Factory<ResumeVideoEntrypointDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeVideoEntrypointDepsImpl {
        val targetScope = getTargetScope(scope)
        // Named arguments tie each lookup to its parameter, whatever order the constructor lists
        // them in.
        return ResumeVideoEntrypointDepsImpl(
            navigationDispatcher = targetScope.getInstance(RootNavigationDispatcher::class.java),
            userInteractor = targetScope.getInstance(UserInteractor::class.java),
            schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
