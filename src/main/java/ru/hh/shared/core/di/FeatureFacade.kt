package ru.hh.shared.core.di

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Entry point of a feature: its scope, named [scopeName], hangs under the app scope, where the
 * host binds the feature's dependencies [depsClass]. The feature's modules are made from those
 * dependencies once, when the scope is first opened; [api] is what the feature offers outside.
 */
abstract class FeatureFacade<Deps : Any, Api : Any>(
    private val depsClass: Class<Deps>,
    private val apiClass: Class<Api>,
    val scopeName: String,
    private val modules: (Deps) -> Array<Module>,
) {

    fun getScope(): Scope = synchronized(FeatureFacade::class.java) {
        if (Toothpick.isScopeOpen(scopeName)) {
            Toothpick.openScope(scopeName)
        } else {
            val appScope = Toothpick.openScope(APP_SCOPE_NAME)
            Toothpick.openScopes(APP_SCOPE_NAME, scopeName).apply {
                installModules(*modules(appScope.getInstance(depsClass)))
            }
        }
    }

    fun api(): Api = getScope().getInstance(apiClass)

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
