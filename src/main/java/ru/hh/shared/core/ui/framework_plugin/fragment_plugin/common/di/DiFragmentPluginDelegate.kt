package ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import plugin.FragmentRef
import toothpick.config.Module

/**
 * The fragment's DI scope with the modules [modulesProvider] gives, opened under the scope of the
 * nearest holder, as [diPlugin] opens it.
 */
fun <F> F.diFragmentPluginDelegate(
    modulesProvider: () -> Array<Module>,
): ReadOnlyProperty<Any?, DiFragmentPlugin> where F : Fragment, F : FragmentRef =
    diPlugin(modulesProvider = modulesProvider)
