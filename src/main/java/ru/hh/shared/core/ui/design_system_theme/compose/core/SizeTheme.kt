package ru.hh.shared.core.ui.design_system_theme.compose.core

import androidx.compose.runtime.Immutable
import sizes.AvatarSizes
import sizes.CardSizes
import sizes.ChipSizes
import sizes.EditPersonalInfoBottomSheetUiState
import sizes.ScreenKeyFactory
import sizes.TagSizes
import sizes.ThemeSwitcherFacade2
import sizes.ToolbarSizes

/**
 * The older design system's sizes, by component group.
 */
@Immutable
class SizeTheme(
    val base: ScreenKeyFactory,
    val buttons: EditPersonalInfoBottomSheetUiState,
    val chip: ChipSizes,
    val dropdown: ThemeSwitcherFacade2,
    val tag: TagSizes,
    val toolbar: ToolbarSizes,
    val avatar: AvatarSizes,
    val card: CardSizes,
)
