/*
 * Declares authorization, availability and per-URL checks, and opening a URL externally or with
 * auto-login.
 */
package tortelio

public interface UrlHandler {
    public fun isAuthorized(): Boolean

    public fun isAvailable(): Boolean

    public fun canOpenUrl(url: String): Boolean

    public fun openUrl(
        url: String,
        external: Boolean,
        needAutoLogin: Boolean,
    )
}
