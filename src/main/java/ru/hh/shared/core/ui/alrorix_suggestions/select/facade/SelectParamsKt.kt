/*
 * Derives preselected ids and the bottom-sheet layout from SelectParams.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.facade

import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec

/**
 * A Single mode with a null preselectedId yields an empty list, so Radio() gives [].
 */
fun SelectParams.selectedIds() = when (val mode = selectType) {
    is SelectParams.SelectMode.Multiple -> mode.preselectedIds
    is SelectParams.SelectMode.Single -> listOfNotNull(mode.preselectedId)
}

/**
 * Full height is used only when a search input spec is given.
 */
fun SelectParams.bottomSheetSpec() = BottomSheetSpec(
    fullHeight = searchInputSpec != null,
    isOverlapTitle = true
)
