// Stand-ins for Yandex MapKit's CameraListener and MapObjectTapListener (com.yandex.mapkit.map),
// which no registry serves. Only the members the app calls.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

fun interface CameraListener {
    fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateReason: CameraUpdateReason, finished: Boolean)
}

fun interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}
