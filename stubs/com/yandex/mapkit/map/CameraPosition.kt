// Stand-in for Yandex MapKit's CameraPosition (com.yandex.mapkit.map.CameraPosition), which no
// registry serves. Only the members the app calls: the point the camera looks at and its zoom,
// azimuth and tilt.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)
