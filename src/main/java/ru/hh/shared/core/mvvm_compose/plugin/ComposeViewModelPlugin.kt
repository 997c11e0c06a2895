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
 * long as the fragment: attached while the view exists, cleared when the fragment goes away.
 */
class ComposeViewModelPlugin<VM : CoreViewModel>(
    viewModelProvider: () -> VM,
    private val screen: @Composable (VM) -> Unit,
    private val withInsets: Boolean,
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = viewModel.attach()

    override fun onDestroyView() = viewModel.detach()

    override fun onFinish() {
        if (viewModelLazy.isInitialized()) viewModel.clear()
    }
}

fun <VM : CoreViewModel> FragmentRef.composeViewModelPlugin(
    viewModel: () -> VM,
    screen: @Composable (VM) -> Unit,
    withInsets: Boolean = false,
) {
    addPlugin(ComposeViewModelPlugin(viewModel, screen, withInsets))
}
