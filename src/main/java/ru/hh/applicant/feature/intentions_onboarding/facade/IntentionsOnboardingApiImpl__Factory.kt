/*
 * Builds IntentionsOnboardingApiImpl for Toothpick, resolving its IntentionsOnboardingDeps and
 * RootSmartRouter from the scope it is given, in constructor order. All flags are false, and
 * IntentionsOnboardingFacade's binding adds no singleton, so each request gets a new instance.
 */
package ru.hh.applicant.feature.intentions_onboarding.facade

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class IntentionsOnboardingApiImpl__Factory : Factory<IntentionsOnboardingApiImpl> {
    override fun createInstance(scope: Scope): IntentionsOnboardingApiImpl {
        val targetScope = getTargetScope(scope)
        return IntentionsOnboardingApiImpl(
            targetScope.getInstance(onboardingdeps.IntentionsOnboardingDeps::class.java),
            targetScope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
