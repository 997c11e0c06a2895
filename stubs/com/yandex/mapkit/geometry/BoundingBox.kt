// Stand-in for Yandex MapKit's BoundingBox (com.yandex.mapkit.geometry.BoundingBox), which no
// registry serves. Only the members the app calls: a rectangle by its south-west and north-east corners.
package com.yandex.mapkit.geometry

class BoundingBox(val southWest: Point, val northEast: Point)
