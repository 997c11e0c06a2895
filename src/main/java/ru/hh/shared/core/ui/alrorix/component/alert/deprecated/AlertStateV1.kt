package ru.hh.shared.core.ui.alrorix.component.alert.deprecated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Whether an alert is shown. Kept across configuration changes by [rememberAlertStateV1].
 */
@Stable
class AlertStateV1(initiallyVisible: Boolean = false) {

    var visible: Boolean by mutableStateOf(initiallyVisible)
        private set

    suspend fun show() {
        visible = true
    }

    suspend fun hide() {
        visible = false
    }

    companion object {
        val Saver: Saver<AlertStateV1, Boolean> = Saver(save = { it.visible }, restore = { AlertStateV1(it) })
    }
}

@Composable
fun rememberAlertStateV1(initiallyVisible: Boolean = false): AlertStateV1 =
    rememberSaveable(saver = AlertStateV1.Saver) { AlertStateV1(initiallyVisible) }
