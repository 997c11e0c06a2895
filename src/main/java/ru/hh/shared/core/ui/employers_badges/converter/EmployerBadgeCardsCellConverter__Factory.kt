/*
 * Builds EmployerBadgeCardsCellConverter for Toothpick by resolving its ResourceSource and
 * CountryCodeSource from the requesting scope. Every annotation flag reports false, so no scope,
 * singleton or releasable binding is declared for the converter.
 */
package ru.hh.shared.core.ui.employers_badges.converter

import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class EmployerBadgeCardsCellConverter__Factory : Factory<EmployerBadgeCardsCellConverter> {
    override fun hasScopeAnnotation() = false
    
    override fun hasProvidesSingletonAnnotation() = false
    
    override fun hasProvidesReleasableAnnotation() = false
    
    override fun hasSingletonAnnotation() = false
    
    override fun hasReleasableAnnotation() = false
    
    override fun getTargetScope(scope: Scope) = scope
    
    /**
     * Dependencies are looked up in the scope passed in, since getTargetScope returns it
     * unchanged.
     */
    override fun createInstance(scope: Scope): EmployerBadgeCardsCellConverter {
        val targetScope = getTargetScope(scope)
        return EmployerBadgeCardsCellConverter(
            resources = targetScope.getInstance(ResourceSource::class.java),
            countryCodeSource = targetScope.getInstance(CountryCodeSource::class.java)
        )
    }
    
}
