package ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/**
 * The binding of the fragment's current view, made by [bind] on first use after each view
 * creation, so a new view after a configuration change gets a new binding.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}

/**
 * The binding of the fragment's current view; unless [cached], it is made anew on each read.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, cached: Boolean): ReadOnlyProperty<Fragment, T> =
    if (cached) viewBinding(bind) else ReadOnlyProperty { fragment, _ -> bind(fragment.requireView()) }

/**
 * [viewBinding] under the name the fragments call it by.
 */
fun <T : ViewBinding> Fragment.viewBindingPlugin(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
