package ru.hh.shared.core.di

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * Entry point of a feature: opens the feature's scope under the app scope on first use, installs
 * the feature's modules there (built from the deps that the app scope binds) and hands out the
 * feature's api from it.
 */
open class FeatureFacade<Deps : Any, Api : Any>(
    private val depsClass: Class<Deps>,
    private val apiClass: Class<Api>,
    val scopeName: String,
    private val modulesProvider: (Deps) -> Array<out Module> = { emptyArray() },
) {

    val scope: Scope
        get() {
            if (Toothpick.isScopeOpen(scopeName)) return Toothpick.openScope(scopeName)
            val scope = Toothpick.openScopes(APP_SCOPE_NAME, scopeName)
            scope.installModules(*modulesProvider(scope.getInstance(depsClass)))
            return scope
        }

    val api: Api
        get() = scope.getInstance(apiClass)

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
