package ui.theme2

import androidx.compose.runtime.Immutable

/**
 * The colours that components with their own palette read (AlrorixTheme.colors().components(), or
 * AlrorixTheme.colors.component): the button's, the switch's, the badge's, the cell's, the filter button's and the text inputs'.
 */
@Immutable
class ComponentColors(private val button: ButtonThemeColors, palette: ColorPalette) {

    val switchToggle: SwitchToggleThemeColors = SwitchToggleThemeColors(palette)

    val badge: BadgeThemeColors = BadgeThemeColors(palette)

    val cell: CellThemeColors = CellThemeColors(palette)

    val filterButton: FilterButtonThemeColors = FilterButtonThemeColors(palette)

    private val textInput = TextInputThemeColors(palette)

    fun button(): ButtonThemeColors = button

    fun textInput(): TextInputThemeColors = textInput
}
