/*
 * Builds UserActivityDepsImpl for Toothpick from the user interactor and resource source of the
 * scope asked. Every annotation check answers false, so the factory sets no scope or caching
 * itself, and createInstance makes a new object on each call.
 */
package ru.hh.android._mediator.user_activity

import ru.hh.android.di.module.user.UserInteractor
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class UserActivityDepsImpl__Factory : Factory<UserActivityDepsImpl> {
    override fun createInstance(scope: Scope): UserActivityDepsImpl {
        // Both lookups run in the constructor's parameter order in the scope getTargetScope
        // returns, which here is the scope passed in.
        val targetScope = getTargetScope(scope)
        return UserActivityDepsImpl(
            targetScope.getInstance(UserInteractor::class.java),
            targetScope.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
