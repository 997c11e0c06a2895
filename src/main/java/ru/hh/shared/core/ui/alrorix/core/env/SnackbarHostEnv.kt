package ru.hh.shared.core.ui.alrorix.core.env

import androidx.compose.runtime.Stable
import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarDuration
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAlign
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a screen that shows snackbars works with: its environment and the state of its snackbar
 * host.
 */
@Stable
interface SnackbarHostEnv : StandardEnv {
    val snackbarHostState: SnackbarHostState

    /** Shows [text] in a short snackbar of the screen. */
    fun showSnackbarText(text: TextRes) {
        showSnackbar(SnackbarSpec(text))
    }

    /** Shows a short snackbar of [spec]. */
    fun showSnackbar(spec: SnackbarSpec, duration: SnackbarDuration = SnackbarDuration.Short, align: SnackbarAlign = SnackbarAlign.Bottom) {
        coroutineScope.launch { snackbarHostState.showSnackbar(SnackbarAppearance(spec, duration, align)) }
    }

    fun dismissSnackbar() {
        snackbarHostState.dismiss()
    }
}
