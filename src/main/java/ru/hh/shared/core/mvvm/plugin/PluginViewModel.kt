package ru.hh.shared.core.mvvm.plugin

import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * The view model that [provider] gives, kept for the fragment's life; its events go to [onEvent]
 * while the fragment is resumed.
 */
fun <E : Any, VM : BaseViewModel<E>> FragmentRef.pluginViewModel(
    provider: () -> VM,
    onEvent: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> {
    val plugin = ViewModelsPlugin(provider, onEvent)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin.viewModel }
}
