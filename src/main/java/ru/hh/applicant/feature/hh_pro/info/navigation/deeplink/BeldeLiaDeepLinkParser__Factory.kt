/*
 * Makes BeldeLiaDeepLinkParser for the Toothpick injector. No flag asks for a scope or singleton,
 * so each call builds a new parser.
 */
package ru.hh.applicant.feature.hh_pro.info.navigation.deeplink

import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureDependencies
import toothpick.Factory
import toothpick.Scope

class BeldeLiaDeepLinkParser__Factory : Factory<BeldeLiaDeepLinkParser> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Its only argument, the feature's dependencies, is resolved from the scope that asks.
     */
    override fun createInstance(scope: Scope): BeldeLiaDeepLinkParser =
        BeldeLiaDeepLinkParser(getTargetScope(scope).getInstance(BeldeLiaInfoFeatureDependencies::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
