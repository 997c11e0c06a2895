package ru.hh.shared.core.ui.alrorix_integration

import androidx.compose.runtime.Composable
import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.CoreViewModel
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin

/**
 * Shows [screen] in the Alrorix theme for the fragment's view model, made by [viewModelProvider]
 * on first use and kept as long as the fragment; the view model itself is the delegate's value.
 */
fun <VM : CoreViewModel> FragmentRef.alrorixViewModelDelegate(
    viewModelProvider: () -> VM,
    screen: @Composable (VM) -> Unit,
): Lazy<VM> {
    val viewModel = lazy(viewModelProvider)
    composeViewModelPlugin(
        viewModel = { viewModel.value },
        screen = { AlrorixTheme { screen(it) } },
        withInsets = true,
    )
    return viewModel
}
