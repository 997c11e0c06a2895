// Stand-in for Yandex MapKit's logo settings (com.yandex.mapkit.logo: Logo, Padding, Alignment and
// its horizontal and vertical parts), which no registry serves. Only the members the app calls: the
// logo's place on the map, kept as set.
package com.yandex.mapkit.logo

class Logo internal constructor() {

    private var padding: Padding = Padding(0, 0)

    private var alignment: Alignment = Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM)

    fun getPadding(): Padding = padding

    fun getAlignment(): Alignment = alignment

    fun setPadding(padding: Padding) {
        this.padding = padding
    }

    fun setAlignment(alignment: Alignment) {
        this.alignment = alignment
    }
}

class Padding(val horizontalPadding: Int, val verticalPadding: Int)

class Alignment(val horizontalAlignment: HorizontalAlignment, val verticalAlignment: VerticalAlignment)

enum class HorizontalAlignment { LEFT, CENTER, RIGHT }

enum class VerticalAlignment { TOP, BOTTOM }
