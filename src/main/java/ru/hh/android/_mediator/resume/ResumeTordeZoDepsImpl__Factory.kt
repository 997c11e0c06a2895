/*
 * Builds ResumeTordeZoDepsImpl for Toothpick from the feature config of the scope that asks, with
 * no scope, singleton or releasable flag set.
 */
package ru.hh.android._mediator.resume

import appconfig.AppFeatureConfig
import toothpick.Factory
import toothpick.Scope

class ResumeTordeZoDepsImpl__Factory : Factory<ResumeTordeZoDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Each call constructs a new instance; nothing here keeps it for later calls.
     */
    override fun createInstance(scope: Scope): ResumeTordeZoDepsImpl {
        val targetScope = getTargetScope(scope)
        return ResumeTordeZoDepsImpl(targetScope.getInstance(AppFeatureConfig::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
