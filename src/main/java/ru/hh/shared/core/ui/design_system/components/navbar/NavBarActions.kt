package ru.hh.shared.core.ui.design_system.components.navbar

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The nav bar's action, a text button on its right.
 */
@Composable
fun NavBarActions(actionText: String, onActionClick: () -> Unit) {
    TextButton(onClick = onActionClick) {
        Text(actionText)
    }
}
