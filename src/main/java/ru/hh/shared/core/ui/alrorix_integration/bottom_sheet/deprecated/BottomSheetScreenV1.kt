package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.AlrorixBottomSheet
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState

/**
 * A screen of the stack shown as a bottom sheet over the screen below it: a subclass gives the
 * sheet's body in [BottomSheetContent]. Closing the sheet takes the stack back.
 */
abstract class BottomSheetScreenV1(
    override val screenKey: ScreenKey,
    open val skipHalfExpanded: Boolean = false,
    open val bottomSheetSpec: BottomSheetSpec = BottomSheetSpec(),
) : Screen {

    @Composable
    abstract fun BottomSheetContent()

    @Composable
    override fun Content(modifier: Modifier) {
        val parentNavContainer = LocalStackNavigation.current
        val sheetState = rememberBottomSheetState(bottomSheetSpec, skipHalfExpanded) {
            parentNavContainer.back()
        }
        AlrorixBottomSheet(state = sheetState, modifier = modifier) {
            BottomSheetContent()
        }
        LaunchedEffect(sheetState) {
            sheetState.show()
        }
    }
}
