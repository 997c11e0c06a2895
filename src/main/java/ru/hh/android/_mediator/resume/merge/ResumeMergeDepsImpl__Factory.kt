/*
 * Builds ResumeMergeDepsImpl for Toothpick from the RootNavigationDispatcher found in the scope
 * that asks for it. Every flag method returns false, so nothing here asks Toothpick to cache,
 * scope or release the instance it makes.
 */
package ru.hh.android._mediator.resume.merge

import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

class ResumeMergeDepsImpl__Factory : Factory<ResumeMergeDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ResumeMergeDepsImpl {
        val targetScope = getTargetScope(scope)
        return ResumeMergeDepsImpl(targetScope.getInstance(RootNavigationDispatcher::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
