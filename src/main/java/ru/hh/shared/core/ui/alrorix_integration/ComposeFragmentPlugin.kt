package ru.hh.shared.core.ui.alrorix_integration

import androidx.compose.runtime.Composable
import plugin.FragmentRef
import ru.hh.shared.core.mvvm.viewmodel.CoreViewModel
import ru.hh.shared.core.mvvm_compose.plugin.composeViewModelPlugin

/**
 * Shows [content] in the Alrorix theme as the fragment's view, for the view model [viewModel] makes
 * on first use and kept as long as the fragment; the safe drawing insets are applied when [applyInsets].
 */
fun <VM : CoreViewModel> FragmentRef.compose(
    viewModel: () -> VM,
    content: @Composable (VM) -> Unit,
    applyInsets: Boolean = true,
) {
    composeViewModelPlugin(
        viewModel = viewModel,
        screen = { AlrorixTheme { content(it) } },
        withInsets = applyInsets,
    )
}
