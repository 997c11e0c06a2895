/*
 * Picks the URL for a theme: dark only when requested and set; otherwise light.
 */
package remote.image.theme

fun RemoteImageTheme.selectThemeUrl(isDarkTheme: Boolean): String {
    return if (isDarkTheme) dark ?: light else light
}
