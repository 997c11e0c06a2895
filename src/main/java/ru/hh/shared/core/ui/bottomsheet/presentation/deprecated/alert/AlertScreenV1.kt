package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.bottomsheet.domain.BottomSheetExitPublisher

/**
 * The screen of a deprecated alert fragment: shows [content]'s alert, and once the alert has been hidden, tells the
 * fragment's [BottomSheetExitPublisher] that it was closed. [style] is the fragment's default style (-1: none).
 */
@Parcelize
class AlertScreenV1(
    private val content: AlertScreenContentV1,
    val style: Int,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val exitPublisher = remember(scope) { scope.getInstance(BottomSheetExitPublisher::class.java) }
        val alertState = rememberAlertStateV1()
        var shown by remember { mutableStateOf(false) }
        content.Content(alertState)
        LaunchedEffect(alertState) {
            alertState.show()
            shown = true
        }
        // Told once the hidden alert has left the composition, its back handler with it: a back press that the
        // fragment makes then goes on to the screen below.
        if (shown && !alertState.visible) LaunchedEffect(Unit) { exitPublisher.publish(BottomSheetEvent.ProgrammaticClose()) }
    }
}
