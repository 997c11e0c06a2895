package ru.hh.shared.core.ui.bottomsheet.presentation.deprecated.bottom_sheet

import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetFragmentStackScreen

/**
 * The stack screen of the deprecated sheet fragments: the same sheet stack as [BottomSheetFragmentStackScreen].
 */
internal typealias FragmentBottomSheetStackScreenV1 = BottomSheetFragmentStackScreen
