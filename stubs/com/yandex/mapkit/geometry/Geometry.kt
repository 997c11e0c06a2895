// Stand-in for Yandex MapKit's Geometry (com.yandex.mapkit.geometry.Geometry), which no registry
// serves. Only the members the app calls: a geometry made of a bounding box.
package com.yandex.mapkit.geometry

class Geometry private constructor(val boundingBox: BoundingBox) {

    companion object {
        @JvmStatic
        fun fromBoundingBox(boundingBox: BoundingBox): Geometry = Geometry(boundingBox)
    }
}
