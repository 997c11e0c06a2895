/*
 * Supplies the auth domain with a config text by taking the string resource id from the auth
 * config's texts and resolving it through the resource source.
 */
package ru.hh.android._mediator.auth

import appconfig.AppFeatureConfig
import domain.AuthCoreDomainDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class AuthCoreDomainDepsImpl(
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource
) : AuthCoreDomainDeps {

    override fun getConfigString(): String =
        resourceSource.getString(appFeatureConfig.getAuthConfig().getTexts().getStringRes())
}
