// Stand-in for Yandex MapKit's Point (com.yandex.mapkit.geometry.Point), which no registry serves.
// Only the members the app calls: a geographic point of latitude and longitude.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double)
