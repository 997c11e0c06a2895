package themeconfig

/**
 * The app's theme settings: the styles of its themes.
 */
class ThemeConfig(private val styles: ThemeStyles) {
    fun styles(): ThemeStyles = styles
}
