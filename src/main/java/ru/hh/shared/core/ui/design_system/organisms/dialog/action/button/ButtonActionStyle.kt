/*
 * Picks how a sheet button looks: PRIMARY keeps its filled background, while OUTLINE and SECONDARY
 * are drawn flat.
 */
package ru.hh.shared.core.ui.design_system.organisms.dialog.action.button

enum class ButtonActionStyle {
    PRIMARY,
    OUTLINE,
    SECONDARY,
}
