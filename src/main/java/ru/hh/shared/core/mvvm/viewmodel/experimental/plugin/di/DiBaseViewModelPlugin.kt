package ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.di

import kotlin.properties.ReadOnlyProperty
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A DI scope of a view model's own: opened under the parent scope on first use, with the given
 * modules, and closed when the view model is cleared.
 */
class DiBaseViewModelPlugin(
    private val parentScopeProvider: () -> Any,
    private val modulesProvider: () -> Array<Module>,
) : ViewModelPlugin {

    private val scopeName = Any()

    val scope: Scope by lazy {
        Toothpick.openScopes(parentScopeProvider(), scopeName).apply {
            installModules(*modulesProvider())
        }
    }

    override fun onFirstAttach() = Unit

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    override fun onCleared() = Toothpick.closeScope(scopeName)
}

fun BaseViewModel<*>.diPlugin(
    parentScopeProvider: () -> Any,
    modulesProvider: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiBaseViewModelPlugin> {
    val plugin = DiBaseViewModelPlugin(parentScopeProvider, modulesProvider)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin }
}
