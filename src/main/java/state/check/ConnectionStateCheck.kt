/*
 * Answers StateCheck by asking ConnectivityManager about the active network; a missing service or
 * null capabilities give false.
 */
package state.check

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import toothpick.InjectConstructor

/**
 * Whether the device has a network that reaches the internet now.
 */
@InjectConstructor
class ConnectionStateCheck(
    private val context: Context,
) : StateCheck {

    override fun isAvailable(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // This capability means the network claims internet access; it is not a check that the
        // access works.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
