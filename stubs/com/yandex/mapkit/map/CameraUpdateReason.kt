// Stand-in for Yandex MapKit's CameraUpdateReason (com.yandex.mapkit.map.CameraUpdateReason), which
// no registry serves: whether the user's gestures or the app moved the camera.
package com.yandex.mapkit.map

enum class CameraUpdateReason { GESTURES, APPLICATION }
