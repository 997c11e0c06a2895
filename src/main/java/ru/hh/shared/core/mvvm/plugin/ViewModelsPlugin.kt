package ru.hh.shared.core.mvvm.plugin

import io.reactivex.disposables.Disposable
import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view model, made on first use by [provider] and living as long as the fragment:
 * attached while the fragment is resumed, its single events going to [onEvent] meanwhile, and
 * cleared when the fragment goes away.
 */
class ViewModelsPlugin<E : Any, VM : BaseViewModel<E>>(
    provider: () -> VM,
    private val onEvent: (E) -> Unit,
) : FragmentPlugin {

    private val viewModelLazy = lazy(provider)
    val viewModel: VM by viewModelLazy

    private var events: Disposable? = null

    override fun onResume() {
        events = viewModel.singleEventsObservable.subscribe(onEvent)
        viewModel.attach()
    }

    override fun onPause() {
        viewModel.detach()
        events?.dispose()
        events = null
    }

    override fun onFinish() {
        if (viewModelLazy.isInitialized()) viewModel.clear()
    }
}

inline fun <E : Any, reified VM : BaseViewModel<E>> FragmentRef.viewModels(
    crossinline getInstance: (Class<VM>) -> VM,
    noinline onEvent: (E) -> Unit,
): ReadOnlyProperty<Any?, VM> {
    val plugin = ViewModelsPlugin({ getInstance(VM::class.java) }, onEvent)
    addPlugin(plugin)
    return ReadOnlyProperty { _, _ -> plugin.viewModel }
}
