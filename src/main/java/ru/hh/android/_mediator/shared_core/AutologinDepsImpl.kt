/*
 * Gives the autologin module its list of autologin hosts, read from the network section of the app
 * feature config on each call.
 */
package ru.hh.android._mediator.shared_core

import autologin.AutologinDeps
import appconfig.AppFeatureConfig
import toothpick.InjectConstructor

@InjectConstructor
class AutologinDepsImpl(
    private val appFeatureConfig: AppFeatureConfig
) : AutologinDeps {

    override fun getAutologinSources(): List<String> = appFeatureConfig.getNetworkConfig().getAutologinHosts()
}
