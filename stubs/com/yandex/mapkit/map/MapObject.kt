// Stand-ins for Yandex MapKit's map objects (com.yandex.mapkit.map: MapObject, PlacemarkMapObject,
// MapObjectCollection), which no registry serves. Only the members the app calls: placemarks with
// their icon and data, kept in the map's collection, and the collection's tap listeners, which a tap
// on a placemark asks in turn until one handles it.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

open class MapObject internal constructor() {
    var userData: Any? = null
    var zIndex: Float = 0f
}

class PlacemarkMapObject internal constructor(
    val parent: MapObjectCollection,
    val geometry: Point,
    private var icon: ImageProvider,
) : MapObject() {

    fun getIcon(): ImageProvider = icon

    fun setIcon(icon: ImageProvider) {
        this.icon = icon
    }
}

class MapObjectCollection internal constructor() : MapObject() {

    private val placemarks = mutableListOf<PlacemarkMapObject>()
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    val placemarkList: List<PlacemarkMapObject>
        get() = placemarks.toList()

    fun addPlacemark(point: Point, icon: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(this, point, icon).also { placemarks.add(it) }

    fun remove(mapObject: MapObject) {
        placemarks.remove(mapObject)
    }

    fun clear() {
        placemarks.clear()
    }

    fun addTapListener(listener: MapObjectTapListener) {
        if (listener !in tapListeners) tapListeners.add(listener)
    }

    fun removeTapListener(listener: MapObjectTapListener) {
        tapListeners.remove(listener)
    }

    /** A tap on [placemark]: true when a listener handled it. */
    fun tap(placemark: PlacemarkMapObject): Boolean = tapListeners.toList().any { it.onMapObjectTap(placemark, placemark.geometry) }
}
