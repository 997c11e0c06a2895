/*
 * Builds the bottom-sheet parameters for a select screen, taking the sheet spec from the screen's
 * select params.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.bottomSheetSpec

/**
 * The sheet is always draggable, whatever the select params hold.
 */
fun SelectScreen.toBottomSheetParams(): BottomSheetParams {
    val bottomSheetSpec = selectParams.bottomSheetSpec()
    return BottomSheetParams(screen = this, bottomSheetSpec = bottomSheetSpec, isDraggable = true)
}
