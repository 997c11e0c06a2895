package ru.hh.shared.core.di

import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The entry to a feature: its own DI scope under the app scope, opened on first use with the
 * modules the feature builds from its dependencies, and the feature's API from that scope.
 *
 * The dependencies are found in the app scope (the mediator binds them there); a feature that
 * needs none takes [FeatureFacadeScope], which the facade binds itself.
 */
open class FeatureFacade<Deps : Any, Api : Any>(
    private val dependenciesClass: Class<Deps>,
    private val apiClass: Class<Api>,
    val scopeName: String,
    private val modulesProvider: (Deps) -> Array<out Module> = { emptyArray() },
) {

    val scope: Scope
        @JvmName("scope") get() = getScope()

    fun getScope(): Scope = synchronized(FeatureFacade::class.java) {
            if (Toothpick.isScopeOpen(scopeName)) {
                Toothpick.openScope(scopeName)
            } else {
                Toothpick.openScopes(APP_SCOPE_NAME, scopeName).also { scope ->
                    scope.installModules(module { bind<FeatureFacadeScope>().toInstance(FeatureFacadeScope(scope)) })
                    scope.installModules(*modulesProvider(scope.getInstance(dependenciesClass)))
                }
            }
        }

    val api: Api
        @JvmName("apiValue") get() = api()

    fun api(): Api = getScope().getInstance(apiClass)

    fun getApi(): Api = api()

    fun create(): Api = api()

    /**
     * The feature's API under the name its callers give it.
     */
    val feature: Api
        get() = api()

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"
    }
}
