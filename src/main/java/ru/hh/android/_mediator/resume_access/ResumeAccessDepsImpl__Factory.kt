/*
 * Builds ResumeAccessDepsImpl for Toothpick from three objects looked up in the requesting scope:
 * the root navigation dispatcher, the deep link resolver and the resource source. All five flag
 * methods return false, so nothing here asks Toothpick to cache or scope the result.
 */
package ru.hh.android._mediator.resume_access

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResumeAccessDepsImpl__Factory : Factory<ResumeAccessDepsImpl> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Named arguments tie each lookup to its parameter, so their order here need not match the
     * constructor's.
     */
    override fun createInstance(scope: Scope): ResumeAccessDepsImpl = getTargetScope(scope).let {
        ResumeAccessDepsImpl(
            navigationDispatcher = it.getInstance(RootNavigationDispatcher::class.java),
            deepLinkResolver = it.getInstance(ApplicantDeepLinkResolver::class.java),
            resourceSource = it.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
