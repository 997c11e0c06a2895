/*
 * Finds a representative colour for a bitmap by counting exact ARGB values at sampled pixels.
 * findDominantColor samples the one-pixel border, and dominantColorOnRing samples points on a
 * circle about the centre. Both feed the countPixel tally, and then pickDominantColor or the ring
 * method's own loop chooses a colour. Colours seen only once are ignored, and Color.TRANSPARENT
 * comes back when nothing qualifies.
 */
package logo.transform

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class DominantColorExtractor {

    fun findDominantColor(bitmap: Bitmap): Int {
        val pixelCount = HashMap<Int, Int>()
        val pxW = bitmap.width
        val pxH = bitmap.height
        // The edge loops skip their end pixels, so each corner is counted once, by the four calls
        // after the loops.
        for (x in 1 until pxW - 1) {
            countPixel(pixelCount, bitmap, x, 0)
        }
        for (x in 1 until pxW - 1) {
            countPixel(pixelCount, bitmap, x, pxH - 1)
        }
        for (y in 1 until pxH - 1) {
            countPixel(pixelCount, bitmap, 0, y)
        }
        for (y in 1 until pxH - 1) {
            countPixel(pixelCount, bitmap, pxW - 1, y)
        }
        countPixel(pixelCount, bitmap, 0, 0)
        countPixel(pixelCount, bitmap, pxW - 1, 0)
        countPixel(pixelCount, bitmap, 0, pxH - 1)
        countPixel(pixelCount, bitmap, pxW - 1, pxH - 1)

        return pickDominantColor(pixelCount)
    }

    private fun countPixel(pxCounts: HashMap<Int, Int>, bmp: Bitmap, x: Int, y: Int) {
        val px = bmp.getPixel(x, y)
        val freq = pxCounts[px]
        pxCounts[px] = freq?.inc() ?: 1
    }

    private fun pickDominantColor(pxCounts: HashMap<Int, Int>): Int {
        if (pxCounts.isEmpty()) return Color.TRANSPARENT
        var result = Color.TRANSPARENT
        // Keeps only colours seen more than once and sorts them by count, highest first.
        val pixelCount = pxCounts
            .filter { it.value > 1 }
            .toList()
            .sortedWith(ColorCountComparator())
        val maxRepeats = pixelCount.firstOrNull()?.second
        // topColors holds every colour tied for the highest count. If no colour repeats, every
        // sampled colour is used instead.
        val topColors = if (pixelCount.isNotEmpty()) {
            pixelCount.takeWhile { it.second == maxRepeats }
        } else {
            pxCounts.toList()
        }
        // A fully transparent colour among the four most frequent, or among the tied leaders,
        // makes the result TRANSPARENT.
        if (pixelCount.take(4).any { Color.alpha(it.first) == 0 }) {
            return result
        }
        if (topColors.any { Color.alpha(it.first) == 0 }) {
            return result
        }
        if (topColors.size == 1) {
            result = topColors.first().first
        } else {
            // Tied leaders are averaged per channel, rounding at each step. For example, red
            // values 100 and 200 give round(0 + 50) = 50, then round(50 + 100) = 150.
            val divisor = topColors.size.toFloat()
            topColors.forEach {
                result = Color.argb(
                    (
                        Color.alpha(result) + Color.alpha(it.first) / divisor
                        ).roundToInt().clampToByte(),
                    (Color.red(result) + Color.red(it.first) / divisor).roundToInt().clampToByte(),
                    (Color.green(result) + Color.green(it.first) / divisor).roundToInt().clampToByte(),
                    (Color.blue(result) + Color.blue(it.first) / divisor).roundToInt().clampToByte()
                )
            }
        }
        return result
    }

    /**
     * Samples the circle of the given radius around the centre, at x = cx ± sqrt(r² − dy²) for
     * each row when the bitmap is wider than tall, and otherwise the same way for each column.
     * Returns the repeated colour with the highest count. On equal counts, the entry the HashMap
     * yields first wins, because the comparison below uses a strict <.
     */
    fun dominantColorOnRing(
        bitmap: Bitmap,
        radius: Int
    ): Int {
        val pixelCount = HashMap<Int, Int>()

        val singleSize =
            Point(
                bitmap.width / 2,
                bitmap.height / 2
            )
        if (bitmap.width > bitmap.height) {
            for (y in 0 until bitmap.height) {
                val diff = radius * radius - (y - singleSize.y()) * (y - singleSize.y())
                // Rows farther from the centre than the radius do not cross the circle.
                if (diff < 0) continue
                val x0 = sqrt(diff.toFloat())
                val x1 = (singleSize.x() + x0).roundToInt()
                val x2 = (singleSize.x() - x0).roundToInt()

                // Points outside the bitmap are skipped, so a radius larger than the half-side
                // samples only the arcs that fit.
                if (x1 >= 0 && x1 < bitmap.width) {
                    countPixel(pixelCount, bitmap, x1, y)
                }
                if (x2 >= 0 && x2 < bitmap.width) {
                    countPixel(pixelCount, bitmap, x2, y)
                }
            }
        } else {
            for (x in 0 until bitmap.width) {
                val diff = radius * radius - (x - singleSize.x()) * (x - singleSize.x())
                if (diff < 0) continue
                val y0 = sqrt(diff.toFloat())
                val y1 = (singleSize.y() + y0).roundToInt()
                val y2 = (singleSize.y() - y0).roundToInt()

                if (y1 >= 0 && y1 < bitmap.height) {
                    countPixel(pixelCount, bitmap, x, y1)
                }
                if (y2 >= 0 && y2 < bitmap.height) {
                    countPixel(pixelCount, bitmap, x, y2)
                }
            }
        }

        var result = Triple(Color.TRANSPARENT, 0, 0)
        pixelCount
            .asSequence()
            .filter { it.value > 1 }
            .mapTo(ArrayList()) {
                Triple(it.key, it.value, 0)
            }
            .run {
                if (isNotEmpty()) {
                    result = first()
                    drop(1).forEach {
                        if (result.second < it.second) {
                            result = it
                        }
                    }
                }
            }

        return result.first
    }

    /**
     * Orders entries by count, highest first. sortedWith is stable, so ties keep their previous
     * order.
     */
    private class ColorCountComparator : Comparator<Pair<Int, Int>> {
        override fun compare(o1: Pair<Int, Int>, o2: Pair<Int, Int>): Int {
            return o2.second.compareTo(o1.second)
        }
    }
}
