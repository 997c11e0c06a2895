package ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import toothpick.Scope
import plugin.FragmentRef
import toothpick.config.Module

private const val APP_SCOPE_NAME = "AppScope"

/**
 * The fragment's DI scope, opened under the scope [parentScopeProvider] names; when it names none,
 * under the scope of the nearest parent fragment or activity that holds one, else the app scope.
 */
fun <F> F.diPlugin(
    parentScopeProvider: () -> Any? = { null },
    modulesProvider: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    di(parentScopeName = { parentScopeProvider() ?: holderScopeName() }, modules = modulesProvider)

/**
 * The fragment's DI scope with the modules [modulesProvider] gives, under the scope of the nearest
 * holder; [onScopeCreated] gets the scope once, when it is first opened.
 */
fun <F> F.diFragment(
    onScopeCreated: (Scope) -> Unit = {},
    modulesProvider: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    di(parentScopeName = { holderScopeName() }, modules = modulesProvider, onScopeCreated = onScopeCreated)

private fun Fragment.holderScopeName(): Any {
    var parent = parentFragment
    while (parent != null) {
        if (parent is ScopeHolder) return parent.scope.name
        parent = parent.parentFragment
    }
    return (activity as? ScopeHolder)?.scope?.name ?: APP_SCOPE_NAME
}

/**
 * The DI scope of [fragment] with no modules of its own, opened under the scope of the nearest
 * parent fragment or activity that holds one, else the app scope.
 */
fun <F> diFragmentPlugin(fragment: F): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    fragment.diPlugin(modulesProvider = { emptyArray() })

/**
 * The fragment's DI scope with the modules [modulesProvider] gives, opened under the scope
 * [parentScopeProvider] gives.
 */
fun <F> F.diFragmentPlugin(
    parentScopeProvider: () -> Scope,
    modulesProvider: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    di(parentScopeName = { parentScopeProvider().name }, modules = modulesProvider)

/**
 * The fragment's DI scope with the one module [providedModules] gives, opened under the scope named
 * by [diParentSelector].
 */
@JvmName("diFragmentPluginUnderScopeName")
fun <F> F.diFragmentPlugin(
    diParentSelector: () -> String,
    providedModules: () -> Module,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    di(parentScopeName = diParentSelector, modules = { arrayOf(providedModules()) })

/**
 * The fragment's DI scope with the modules [fillParentScope] gives, opened under the scope
 * [onGetScopeName] names.
 */
@JvmName("diFragmentPluginFillingScope")
fun <F> F.diFragmentPlugin(
    onGetScopeName: () -> Any,
    fillParentScope: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    di(parentScopeName = onGetScopeName, modules = fillParentScope)
