/*
 * Image URLs per theme; the dark URL is optional and falls back to light.
 */
package remote.image.theme

data class RemoteImageTheme(
    val light: String,
    val dark: String?
)
