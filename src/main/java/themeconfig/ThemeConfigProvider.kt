package themeconfig

/**
 * Hands out the app's theme settings; the app scope binds it (ThemeStyleResolver looks it up there).
 */
interface ThemeConfigProvider {
    fun themeConfig(): ThemeConfig
}
