// Stand-in for Yandex MapKit's MapKitFactory (com.yandex.mapkit.MapKitFactory), which no registry
// serves. Only the members the app calls. There is no map engine here: the factory keeps the API
// key the app sets before any map is shown, and the one MapKit whose start and stop the maps share.
package com.yandex.mapkit

object MapKitFactory {

    private var apiKey: String? = null

    private val mapKit = MapKit()

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun getInstance(): MapKit = mapKit
}
