/*
 * Builds TordeZoDialogsDepsImpl from five dependencies taken from the requesting scope: the root,
 * payment and BeldeLia navigation dispatchers, the resume analytics and the app feature config.
 * TordeZoBindings binds TordeZoDialogsView to this class as a singleton, so one instance serves
 * the scope holding that binding.
 */
package ru.hh.android._mediator.elvivo

import appconfig.AppFeatureConfig
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import toothpick.Factory
import toothpick.Scope

class TordeZoDialogsDepsImpl__Factory : Factory<TordeZoDialogsDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): TordeZoDialogsDepsImpl {
        // Lookups start from the scope passed in, since getTargetScope returns it unchanged.
        val targetScope = getTargetScope(scope)
        return TordeZoDialogsDepsImpl(
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(ResumeVeldeRaAnalytics::class.java),
            targetScope.getInstance(PaymentNavigationDispatcher::class.java),
            targetScope.getInstance(BeldeLiaNavigationDispatcher::class.java),
            targetScope.getInstance(AppFeatureConfig::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
