// Stand-in for Yandex MapKit's Animation (com.yandex.mapkit.Animation), which no registry serves:
// how a camera move is animated, and for how many seconds.
package com.yandex.mapkit

class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
