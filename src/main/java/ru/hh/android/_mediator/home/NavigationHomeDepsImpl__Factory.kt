package ru.hh.android._mediator.home

import ru.hh.android._mediator.resume.ResumePublishSuccessPublisher
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope

internal class NavigationHomeDepsImpl__Factory : Factory<NavigationHomeDepsImpl> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): NavigationHomeDepsImpl {
        val targetScope = getTargetScope(scope)
        return NavigationHomeDepsImpl(
            targetScope.getInstance(ApplicantDeepLinkResolver::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
            targetScope.getInstance(RootSmartRouter::class.java),
            targetScope.getInstance(ResumePublishSuccessPublisher::class.java),
        )
    }
}
