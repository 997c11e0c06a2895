package ru.hh.shared.core.mvvm_compose.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import plugin.FragmentPlugin
import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.CoreViewModel

/**
 * Shows [screen] for the fragment's view model. The view model is made on first use and lives as
 * long as the fragment: attached while the view exists ([useViewLifecycle]; else from the fragment's
 * creation to its end), cleared when the fragment goes away for good ([keepViewModelOnRecreate]; else
 * also when it is destroyed to be recreated).
 */
class ComposeViewModelPlugin<VM : CoreViewModel>(
    viewModelProvider: () -> VM,
    private val screen: @Composable (VM) -> Unit,
    private val withInsets: Boolean,
    private val useViewLifecycle: Boolean = true,
    private val keepViewModelOnRecreate: Boolean = true,
) : FragmentPlugin {

    private val viewModelLazy = lazy(viewModelProvider)
    private val viewModel: VM by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val modifier = if (withInsets) Modifier.windowInsetsPadding(WindowInsets.safeDrawing) else Modifier
                Box(modifier) { screen(viewModel) }
            }
        }

    override fun restoreState(savedInstanceState: Bundle?) {
        if (!useViewLifecycle) viewModel.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (useViewLifecycle) viewModel.attach()
    }

    override fun onDestroyView() {
        if (useViewLifecycle) viewModel.detach()
    }

    override fun onFinish() {
        if (keepViewModelOnRecreate) release()
    }

    override fun onDestroy() {
        if (!keepViewModelOnRecreate) release()
    }

    private fun release() {
        if (!viewModelLazy.isInitialized()) return
        if (!useViewLifecycle) viewModel.detach()
        viewModel.clear()
    }
}

fun <VM : CoreViewModel> FragmentRef.composeViewModelPlugin(
    viewModel: () -> VM,
    screen: @Composable (VM) -> Unit,
    withInsets: Boolean = false,
) {
    addPlugin(ComposeViewModelPlugin(viewModel, screen, withInsets))
}

/**
 * Shows [viewModelUi] for the view model [viewModelProvider] gives, attached with the fragment's view
 * ([useViewLifecycle]) or with the fragment, and kept while the fragment is recreated
 * ([keepViewModelOnRecreate]).
 */
fun <VM : CoreViewModel> FragmentRef.composeViewModelPlugin(
    viewModelProvider: () -> VM,
    viewModelUi: @Composable (VM) -> Unit,
    useViewLifecycle: Boolean,
    keepViewModelOnRecreate: Boolean,
) {
    addPlugin(ComposeViewModelPlugin(viewModelProvider, viewModelUi, false, useViewLifecycle, keepViewModelOnRecreate))
}
