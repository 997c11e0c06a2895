package screenkeys

/**
 * The maker of the app's screen keys that the server settings carry (DI's ServerConfig). It holds
 * no state.
 */
object ScreenKeyFactory
