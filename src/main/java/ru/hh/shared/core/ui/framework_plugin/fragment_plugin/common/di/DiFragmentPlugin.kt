/*
 * Gives a fragment its own Toothpick scope, opened on first read under a parent; saveState and
 * restoreState carry its name across recreation, onFinish closes it, and di registers the plugin
 * as a delegate.
 */
package ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import plugin.FragmentPlugin
import plugin.FragmentRef
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * The fragment's own DI scope under a parent scope, kept across configuration changes by its
 * saved name and closed when the fragment goes away for good.
 */
class DiFragmentPlugin(
    private val parentScopeName: () -> Any,
    private val modules: () -> Array<Module>,
    private val onScopeCreated: (Scope) -> Unit = {},
) : FragmentPlugin {

    // The name is unique to each plugin object until restoreState swaps in the saved one.
    private var scopeName: String = "${DiFragmentPlugin::class.java.name}@${System.identityHashCode(this)}"

    // parentScopeName, modules and onScopeCreated run only when no scope of this name is open, so
    // once per opening; a read after onFinish opens and fills a new scope.
    val scope: Scope
        get() = if (Toothpick.isScopeOpen(scopeName)) {
            Toothpick.openScope(scopeName)
        } else {
            Toothpick.openScopes(parentScopeName(), scopeName).apply { installModules(*modules()); onScopeCreated(this) }
        }

    fun <T> getInstance(clazz: Class<T>): T = scope.getInstance(clazz)

    // This must run before the first scope read, or a scope under the fresh name gets opened; with
    // no bundle or no saved key, the fresh name stays.
    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(SCOPE_NAME_KEY)?.let { scopeName = it }
    }

    override fun saveState(outState: Bundle) = outState.putString(SCOPE_NAME_KEY, scopeName)

    override fun onFinish() = Toothpick.closeScope(scopeName)

    private companion object {
        const val SCOPE_NAME_KEY = "di_fragment_plugin_scope_name"
    }
}

fun FragmentRef.di(
    parentScopeName: () -> Any,
    onScopeCreated: (Scope) -> Unit = {},
    modules: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> {
    val plugin = DiFragmentPlugin(parentScopeName, modules, onScopeCreated)
    addPluginToTop(plugin)
    return ReadOnlyProperty { _, _ -> plugin }
}

inline fun <reified T> DiFragmentPlugin.getInstance(): T = getInstance(T::class.java)
