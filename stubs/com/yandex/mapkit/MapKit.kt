// Stand-in for Yandex MapKit's MapKit (com.yandex.mapkit.MapKit), which no registry serves. Only the
// members the app calls: whether the maps are started.
package com.yandex.mapkit

class MapKit internal constructor() {

    var isStarted: Boolean = false
        private set

    fun onStart() {
        isStarted = true
    }

    fun onStop() {
        isStarted = false
    }
}
