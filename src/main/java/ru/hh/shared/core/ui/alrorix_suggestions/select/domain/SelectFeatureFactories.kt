/*
 * Toothpick factories that build SelectFeature and its parts, each resolving dependencies from the
 * scope it is given. The SelectFeature factory pulls the actor, reducer, news publisher,
 * bootstrapper and post-processor from that scope. The reducer and post-processor each need
 * SelectParams bound there. Every factory reports no scope, singleton or releasable annotation, so
 * Toothpick treats each type as unscoped.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.domain

import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.Factory
import toothpick.Scope

class SelectFeature__Factory : Factory<SelectFeature> {
    /**
     * All five parts are resolved from the same target scope, which is the scope passed in.
     */
    override fun createInstance(scope: Scope): SelectFeature {
        val targetScope = getTargetScope(scope)
        return SelectFeature(
            actor = targetScope.getInstance(SelectFeature.ActorImpl::class.java),
            reducer = targetScope.getInstance(SelectFeature.ReducerImpl::class.java),
            newsPublisher = targetScope.getInstance(SelectFeature.NewsPublisherImpl::class.java),
            bootstrapper = targetScope.getInstance(SelectFeature.BootstrapperImpl::class.java),
            postProcessor = targetScope.getInstance(SelectFeature.PostProcessorImpl::class.java),
        )
    }

    /**
     * Returning the given scope means the instance and its dependencies resolve in the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * These five flags are all false, so Toothpick neither caches this instance in a scope nor
     * marks it releasable.
     */
    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}

/**
 * The reducer's only dependency is SelectParams, taken from the same scope as the feature's other
 * parts.
 */
class `SelectFeature$ReducerImpl__Factory` : Factory<SelectFeature.ReducerImpl> {
    override fun createInstance(scope: Scope): SelectFeature.ReducerImpl =
        SelectFeature.ReducerImpl(getTargetScope(scope).getInstance(SelectParams::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}

/**
 * Like the reducer, the post-processor is built from SelectParams alone.
 */
class `SelectFeature$PostProcessorImpl__Factory` : Factory<SelectFeature.PostProcessorImpl> {
    override fun createInstance(scope: Scope): SelectFeature.PostProcessorImpl =
        SelectFeature.PostProcessorImpl(getTargetScope(scope).getInstance(SelectParams::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}

/**
 * The news publisher takes no dependencies, so its factory never reads the scope while creating
 * it.
 */
class `SelectFeature$NewsPublisherImpl__Factory` : Factory<SelectFeature.NewsPublisherImpl> {
    override fun createInstance(scope: Scope): SelectFeature.NewsPublisherImpl = SelectFeature.NewsPublisherImpl()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}

/**
 * The bootstrapper, too, is built with no dependencies, so the scope goes unused here.
 */
class `SelectFeature$BootstrapperImpl__Factory` : Factory<SelectFeature.BootstrapperImpl> {
    override fun createInstance(scope: Scope): SelectFeature.BootstrapperImpl = SelectFeature.BootstrapperImpl()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false
}
