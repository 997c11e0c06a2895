package ru.hh.shared.core.ui.bottomsheet.facade

import outer.ResultRouter
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen
import ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.bottom_sheet.LegacyBottomSheetScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class BottomSheetApi(
    private val deps: ResultRouter
) {
    /**
     * Opens the sheet as a BottomSheetScreen through the injected ResultRouter; the deprecated
     * methods below use LegacyBottomSheetScreen instead.
     */
    fun show(params: BottomSheetParams) {
        deps.navigate(BottomSheetScreen(params))
    }

    /**
     * Closes the sheet that [show] opened with the same [params].
     */
    fun close(params: BottomSheetParams) {
        deps.closeScreen(BottomSheetScreen(params))
    }

    /**
     * The sheet as a screen for the caller's own navigation.
     */
    fun createScreen(params: BottomSheetParams): Screen2 = BottomSheetScreen(params)

    @Deprecated(message = "Используйте метод [getNavScreen]")
    fun getNavScreen(params: BottomSheetParams): Screen2 {
        return LegacyBottomSheetScreen(params)
    }

    @Deprecated(message = "Используйте метод [show]")
    fun showLegacy(params: BottomSheetParams) {
        deps.navigate(LegacyBottomSheetScreen(params))
    }

    @Deprecated(message = "Используйте метод [exit]")
    fun exit(params: BottomSheetParams) {
        // Builds a new LegacyBottomSheetScreen from params, the same way showLegacy opens one, so
        // pass the params used for showLegacy.
        deps.closeScreen(LegacyBottomSheetScreen(params))
    }
}
