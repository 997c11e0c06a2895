/*
 * Builds a single app-wide SizeTheme from fixed dp measurements, one group per component kind.
 * BaseSizes keeps its own defaults, while the button, chip, dropdown, tag, toolbar, avatar and
 * card groups get explicit values here.
 */
package ru.hh.shared.core.ui.design_system_theme.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.design_system_theme.compose.core.SizeTheme
import sizes.AvatarSizes
import sizes.CardSizes
import sizes.ChipSizes
import sizes.ButtonSizes
import sizes.BaseSizes
import sizes.TagSizes
import sizes.DropdownSizes
import sizes.ToolbarSizes

/**
 * The groups are passed by position, so their order must match the SizeTheme constructor's
 * parameter order. As a top-level val, this object is built once and shared by every reader.
 * PaddingValues(10.dp) for closeBtnSize means 10 dp on all four sides. A 44 dp button minus its 12
 * + 12 dp vertical content padding leaves 20 dp for the content.
 */
val sizes = SizeTheme(
    BaseSizes(),
    ButtonSizes(
        button = 44.dp,
        textField = 36.dp,
        spinner = 24.dp,
        padding = 7.5.dp,
        divider = 1.dp,
        contentPadding = PaddingValues(
            start = 32.dp,
            top = 12.dp,
            end = 32.dp,
            bottom = 12.dp
        ),
        contentPaddingSpinner = PaddingValues(
            start = 32.dp,
            top = 4.dp,
            end = 32.dp,
            bottom = 6.dp
        ),
        contentPaddingTextField = PaddingValues(
            start = 12.dp,
            top = 9.dp,
            end = 12.dp,
            bottom = 9.dp
        ),
        closeBtnSize = PaddingValues(10.dp),
        closeBtnPaddings = PaddingValues(
            start = 16.dp,
            top = 10.dp,
            end = 32.dp,
            bottom = 10.dp
        ),
    ),
    ChipSizes(
        height = 28.dp,
        closeSize = 24.dp,
        divider = 2.dp,
        period = 4.dp
    ),
    DropdownSizes(
        radius = 8.dp,
        padding = 16.dp,
        imageSize = 8.dp,
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        dropdownElevation = 16.dp,
        radioBtnSize = 20.dp,
        paddingStart = 12.dp,
        dropdownWidth = 200.dp
    ),
    TagSizes(
        borderWidth = 0.7.dp,
        startIconPadding = 4.dp,
        divider = 8.dp,
        padding = 12.dp
    ),
    ToolbarSizes(
        height = 108.dp,
        mainToolbarHeight = 128.dp,
        iconSize = 40.dp,
        mediumPadding = 14.dp,
        smallPadding = 20.dp
    ),
    AvatarSizes(
        borderWidth = 18.dp
    ),
    CardSizes(
        cornerRadius = 24.dp,
        offsetY = 24.dp
    )
)
