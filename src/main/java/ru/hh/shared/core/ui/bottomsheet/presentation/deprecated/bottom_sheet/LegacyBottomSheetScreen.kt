package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.bottom_sheet

import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen

/**
 * The bottom sheet screen of the deprecated facade calls: the same sheet as [BottomSheetScreen].
 */
typealias LegacyBottomSheetScreen = BottomSheetScreen
