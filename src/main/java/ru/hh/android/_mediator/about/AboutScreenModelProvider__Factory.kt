/*
 * Toothpick factory that builds AboutScreenModelProvider from six dependencies looked up in the
 * target scope: resources, country code, application info, the about link factory, the package
 * source and the feature config. The arguments are passed by name, so their order here need not
 * follow the constructor's. No annotation flag is set, so the factory neither caches the provider
 * nor moves it to another scope; each createInstance call makes a new one.
 */
package ru.hh.android._mediator.about

import appconfig.AppFeatureConfig
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.about.facade.domain.AboutScreenLinkFactory
import toothpick.Factory
import toothpick.Scope

class AboutScreenModelProvider__Factory : Factory<AboutScreenModelProvider> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): AboutScreenModelProvider {
        val targetScope = getTargetScope(scope)
        return AboutScreenModelProvider(
            resourceSource = targetScope.getInstance(ResourceSource::class.java),
            countryCodeSource = targetScope.getInstance(CountryCodeRepository::class.java),
            applicationInfoService = targetScope.getInstance(ApplicationInfoService::class.java),
            aboutScreenLinkFactory = targetScope.getInstance(AboutScreenLinkFactory::class.java),
            packageSource = targetScope.getInstance(PackageSource::class.java),
            appFeatureConfig = targetScope.getInstance(AppFeatureConfig::class.java),
        )
    }

    override fun getTargetScope(scope: Scope) = scope
}
