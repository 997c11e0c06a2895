package serverconfig

import screenkeys.ScreenKeyFactory

/**
 * What the app tells the server about itself: its client name, whether it talks to a test server,
 * and the maker of its screen keys. DI builds one and binds it in the app scope.
 */
data class ServerConfig(
    val clientName: String,
    val isTestServer: Boolean,
    val screenKeyFactory: ScreenKeyFactory,
)
