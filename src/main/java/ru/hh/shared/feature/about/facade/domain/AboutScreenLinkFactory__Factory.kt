/*
 * Builds AboutScreenLinkFactory for Toothpick with a ResourceSource taken from the scope it is
 * asked in. Every annotation check is false, so the factory itself adds no scoping or caching.
 */
package ru.hh.shared.feature.about.facade.domain

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class AboutScreenLinkFactory__Factory : Factory<AboutScreenLinkFactory> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AboutScreenLinkFactory =
        AboutScreenLinkFactory(getTargetScope(scope).getInstance(ResourceSource::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
