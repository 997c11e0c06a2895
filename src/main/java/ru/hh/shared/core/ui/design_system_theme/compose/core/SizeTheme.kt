package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Immutable
import sizes.AvatarSizes
import sizes.CardSizes
import sizes.ChipSizes
import sizes.ButtonSizes
import sizes.BaseSizes
import sizes.TagSizes
import sizes.DropdownSizes
import sizes.ToolbarSizes

/**
 * The older design system's sizes, by component group.
 */
@Immutable
class SizeTheme(
    val base: BaseSizes,
    val buttons: ButtonSizes,
    val chip: ChipSizes,
    val dropdown: DropdownSizes,
    val tag: TagSizes,
    val toolbar: ToolbarSizes,
    val avatar: AvatarSizes,
    val card: CardSizes,
)
