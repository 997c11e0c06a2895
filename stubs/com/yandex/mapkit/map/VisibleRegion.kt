// Stand-in for Yandex MapKit's VisibleRegion (com.yandex.mapkit.map.VisibleRegion), which no registry
// serves: the corners of the part of the map on screen.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point

class VisibleRegion(val topLeft: Point, val topRight: Point, val bottomLeft: Point, val bottomRight: Point)
