/*
 * Colour arithmetic on packed ARGB Ints, used by the logo transformation: laying one colour over
 * another, a premultiplied colour distance, and clamping a channel to 0..255.
 */
package logo.transform

import android.graphics.Color
import kotlin.math.max
import kotlin.math.pow

fun Int.blendWith(other: Int): Int {
    val r1 = Color.red(this).toFloat() / 255.0f
    val g1 = Color.green(this).toFloat() / 255.0f
    val b1 = Color.blue(this).toFloat() / 255.0f
    val a1 = Color.alpha(this).toFloat() / 255.0f
    val r2 = Color.red(other).toFloat() / 255.0f
    val g2 = Color.green(other).toFloat() / 255.0f
    val b2 = Color.blue(other).toFloat() / 255.0f
    // The other colour's alpha is scaled by (1 - a1), which is "source over" compositing, so a
    // fully opaque receiver (a1 = 1) hides other completely.
    val a2 = Color.alpha(other).toFloat() / 255.0f * (1 - a1)

    val a = a1 + a2
    // Dividing by the combined alpha undoes the premultiplication. If both alphas are 0, this is
    // 0/0 = NaN, and toInt() turns that into 0.
    val r = (r1 * a1 + r2 * a2) / a
    val g = (g1 * a1 + g2 * a2) / a
    val b = (b1 * a1 + b2 * a2) / a

    val dA = (a * 255.0f + 0.5f).toInt()
    val dR = (r * 255.0f + 0.5f).toInt()
    val dG = (g * 255.0f + 0.5f).toInt()
    val dB = (b * 255.0f + 0.5f).toInt()

    return (dA shl 24) or (dR shl 16) or (dG shl 8) or dB
}

fun Int.distanceTo(other: Int): Float {
    val a1 = Color.alpha(this).toFloat() / 255.0f
    val c1Vec = floatArrayOf(
        Color.red(this).toFloat() / 255.0f * a1,
        Color.green(this).toFloat() / 255.0f * a1,
        Color.blue(this).toFloat() / 255.0f * a1
    )
    val a2 = Color.alpha(other).toFloat() / 255.0f
    val c2Vec = floatArrayOf(
        Color.red(other).toFloat() / 255.0f * a2,
        Color.green(other).toFloat() / 255.0f * a2,
        Color.blue(other).toFloat() / 255.0f * a2
    )
    // Returns a squared distance with no square root. For example, opaque black against opaque
    // white gives 1 + 1 + 1 = 3.
    return (
        max((c1Vec[0] - c2Vec[0]).pow(2), (c1Vec[0] - c2Vec[0] - (a1 - a2)).pow(2)) +
            max((c1Vec[1] - c2Vec[1]).pow(2), (c1Vec[1] - c2Vec[1] - (a1 - a2)).pow(2)) +
            max((c1Vec[2] - c2Vec[2]).pow(2), (c1Vec[2] - c2Vec[2] - (a1 - a2)).pow(2))
        )
}

fun Int.clampToByte(): Int {
    return when {
        this < 0 -> 0
        this > 255 -> 255
        else -> this
    }
}
