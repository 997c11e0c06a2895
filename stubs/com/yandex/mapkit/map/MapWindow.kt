// Stand-in for Yandex MapKit's MapWindow (com.yandex.mapkit.map.MapWindow), which no registry serves:
// the window of a map view, which holds its map.
package com.yandex.mapkit.map

class MapWindow internal constructor(val map: Map)
