package chatdata

/**
 * What the chat's data layer takes from the app.
 */
interface ChatDataDeps {
    val appName: String
}
