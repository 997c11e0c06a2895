/*
 * Toothpick factory that builds SelectFeature.ActorImpl by looking up its five dependencies in the
 * given scope. It reports no scope, singleton or releasable annotations, so the factory itself
 * adds no scoping or caching of the actor.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.domain

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs.SelectAnalytics
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectInternalPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

class `SelectFeature$ActorImpl__Factory` : Factory<SelectFeature.ActorImpl> {
    override fun createInstance(scope: Scope): SelectFeature.ActorImpl {
        // getTargetScope returns the scope unchanged, so dependencies resolve from the caller's
        // scope.
        val targetScope = getTargetScope(scope)
        val param0 = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
        val param1 = targetScope.getInstance(SelectParams::class.java) as SelectParams
        val param2 = targetScope.getInstance(SelectDelegate::class.java) as SelectDelegate
        val param3 = targetScope.getInstance(SelectInternalPublisher::class.java) as SelectInternalPublisher
        val param4 = targetScope.getInstance(SelectAnalytics::class.java) as SelectAnalytics
        // The argument order must match the constructor: schedulers, params, delegate, publisher,
        // analytics.
        return SelectFeature.ActorImpl(param0, param1, param2, param3, param4)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
