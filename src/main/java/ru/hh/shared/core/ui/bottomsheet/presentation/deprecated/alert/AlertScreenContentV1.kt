package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert

import android.os.Parcelable
import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1

/**
 * What a deprecated alert fragment shows: the alert, drawn while [AlertStateV1] is visible. Hiding the state closes
 * the fragment.
 */
interface AlertScreenContentV1 : Parcelable {

    @Composable
    fun Content(alertState: AlertStateV1)
}
