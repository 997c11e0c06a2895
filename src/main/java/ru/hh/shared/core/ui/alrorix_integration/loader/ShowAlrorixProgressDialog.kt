package ru.hh.shared.core.ui.alrorix_integration.loader

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec

/**
 * A modal progress dialog with the Alrorix loader while [show] is true; the user can't dismiss it.
 */
@Composable
fun showAlrorixProgressDialog(show: Boolean) {
    if (!show) return
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Box(contentAlignment = Alignment.Center) {
            AlrorixLoader(LoaderSpec.Size48)
        }
    }
}
