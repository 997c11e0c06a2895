package ru.hh.shared.core.ui.design_system.organisms.dialog.action.button

/**
 * Size of the picture at the top of an action bottom sheet, in dp.
 */
enum class ButtonActionBottomSheetIconSize(val sizeDp: Int) {
    DEFAULT(64),
    LARGE(120),
}
