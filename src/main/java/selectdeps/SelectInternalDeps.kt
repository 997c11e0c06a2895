package selectdeps

import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams

/**
 * What the simple select screens need from the app: a way to show their bottom sheet.
 */
interface SelectInternalDeps {
    fun showBottomSheet(params: BottomSheetParams)
}
