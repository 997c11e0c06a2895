package ru.hh.shared.core.ui.alrorix.component.alert.deprecated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * Whether an alert is shown. Kept across configuration changes by [rememberAlertStateV1]. [onHidden] hears each
 * hiding of the alert.
 */
@Stable
class AlertStateV1(initiallyVisible: Boolean = false, private val onHidden: () -> Unit = {}) {

    var visible: Boolean by mutableStateOf(initiallyVisible)
        private set

    /** Whether back may hide the alert; while it is false [AlertV1] takes back and the alert stays. */
    var canBeCancelled: Boolean by mutableStateOf(true)
        private set

    fun setCancelable(cancelable: Boolean) {
        canBeCancelled = cancelable
    }

    suspend fun show() {
        visible = true
    }

    suspend fun hide() {
        visible = false
        onHidden()
    }

    companion object {
        val Saver: Saver<AlertStateV1, Boolean> = saver {}

        fun saver(onHidden: () -> Unit): Saver<AlertStateV1, Boolean> =
            Saver(save = { it.visible }, restore = { AlertStateV1(it, onHidden) })
    }
}

@Composable
fun rememberAlertStateV1(initiallyVisible: Boolean = false): AlertStateV1 =
    rememberSaveable(saver = AlertStateV1.Saver) { AlertStateV1(initiallyVisible) }

/**
 * An alert state that hands each hiding of the alert (its button, back) to [eventConsumer].
 */
@Composable
fun rememberAlertState(eventConsumer: () -> Unit): AlertStateV1 {
    val currentConsumer by rememberUpdatedState(eventConsumer)
    return rememberSaveable(saver = AlertStateV1.saver { currentConsumer() }) { AlertStateV1(onHidden = { currentConsumer() }) }
}
