/*
 * Glide transformation that puts a logo on a square canvas filled with its own background colour.
 * transform takes the dominant border colour as the background and finds the radius that holds the
 * visible content. It then picks a margin, draws the source centred on a square with side
 * 2·(radius + margin), and softens the seam with a blurred stroke. Finally it paints the
 * background behind everything and scales the result down to at most MAX_OUT_SIZE.
 * useWhiteBackground only turns a transparent background into white, and it takes part in the
 * cache key, equals and hashCode.
 */
package logo.transform

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

@Suppress("MagicNumber")
class LogoTransformation(
    private val useWhiteBackground: Boolean = false,
) : BitmapTransformation() {

    private val extractor = DominantColorExtractor()
    private val paint: Paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Any new constructor parameter that changes the output has to be added here and in equals and
     * hashCode. Otherwise Glide may serve the other variant from its cache.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID)
        messageDigest.update((if (useWhiteBackground) 1 else 0).toByte())
    }

    override fun equals(other: Any?): Boolean =
        other is LogoTransformation && other.useWhiteBackground == useWhiteBackground

    override fun hashCode(): Int = ID.contentHashCode() * 31 + useWhiteBackground.hashCode()

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val backgroundColor: Int = extractor.findDominantColor(toTransform)
        val contentRadius: Int = bSearchContentRadius(toTransform, backgroundColor) - 1

        val sideMax = max(toTransform.width, toTransform.height)
        val radiusCentralAround = extractor.dominantColorOnRing(
            toTransform,
            contentRadius
        )

        // The margin is zero only when all of these hold: the sides differ by less than 30 px, the
        // content radius is within 30 of half the longer side, the border colour is not
        // transparent, and it differs from the colour on the content ring. Otherwise the margin is
        // 8% of the longer side, with a floor of 30, so 1000 gives 80 and 200 gives 30.
        val margin = if (
            abs(toTransform.width - toTransform.height) < 30 &&
            abs(sideMax / 2 - contentRadius) < 30 &&
            backgroundColor != Color.TRANSPARENT &&
            radiusCentralAround != backgroundColor
        ) {
            0
        } else {
            (sideMax * 0.08).roundToInt().takeIf { it > 30 } ?: 30
        }
        // The square's side is the content diameter plus two margins. It can be smaller than the
        // source, in which case dX and dY are negative and the corners outside the content circle
        // are cropped.
        val recommendedOutputSize: Int = (contentRadius + margin) * 2
        val dX: Float = (recommendedOutputSize - toTransform.width) / 2f
        val dY: Float = (recommendedOutputSize - toTransform.height) / 2f

        val squareBitmap = Bitmap.createBitmap(
            recommendedOutputSize,
            recommendedOutputSize,
            toTransform.config
        )
        val canvas = Canvas(squareBitmap)
        canvas.drawBitmap(toTransform, dX, dY, paint)
        if (margin > 0) {
            // scale is the canvas size over the requested output size, so the blur radius and the
            // stroke width grow with how much the canvas will later shrink.
            val scale =
                max(recommendedOutputSize / outWidth.toFloat(), recommendedOutputSize / outHeight.toFloat())
            val intersection = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
            intersection.offset(dX, dY)
            val blurRadius = 5f * scale
            val blurPaint = Paint().apply {
                maskFilter =
                    BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                strokeWidth = 10f * scale
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = backgroundColor
            }
            canvas.drawRoundRect(intersection, blurRadius, blurRadius, blurPaint)
        }
        // DST_OVER paints only behind the pixels already drawn, so transparent parts of the logo
        // show the background while opaque ones stay as they are.
        canvas.drawColor(resolveBackgroundColor(backgroundColor), PorterDuff.Mode.DST_OVER)

        // The result is only ever scaled down: a 1200 px canvas becomes 500, and a 300 px canvas
        // stays 300.
        val resultSize =
            recommendedOutputSize.coerceAtMost(MAX_OUT_SIZE)
        return Bitmap.createScaledBitmap(
            squareBitmap,
            resultSize,
            resultSize,
            false
        )
    }

    /**
     * Scans circles about the centre, starting at the half diagonal and moving inward one pixel at
     * a time. Returns the first radius that has any ink, but never less than 10% of the half
     * diagonal. For example, a 300×400 bitmap has a half diagonal of 250, so the floor is 25. If
     * no radius has ink, it returns the half diagonal.
     */
    private fun bSearchContentRadius(
        toTransform: Bitmap,
        backgroundColor: Int
    ): Int {
        val halfDiagonal: Float =
            sqrt(
                (
                    toTransform.width.toFloat().pow(2) +
                        toTransform.height.toFloat().pow(2)
                    ).toDouble()
            ).toFloat().div(2f)
        val radCenter: Int = halfDiagonal.roundToInt()
        val maxRadCentral: Int = (halfDiagonal * 0.1f).roundToInt()

        val singleSize = Point(
            toTransform.width / 2,
            toTransform.height / 2
        )
        var radStep = radCenter
        while (radStep >= 0) {
            try {
                val radius = radStep
                val r = radius * radius
                if (toTransform.width > toTransform.height) {
                    for (y in 0 until toTransform.height) {
                        val diff = r - (y - singleSize.y()) * (y - singleSize.y())
                        if (diff < 0) continue
                        val x0 = sqrt(
                            diff.toFloat()
                        )
                        val x1 = (singleSize.x() + x0).roundToInt()
                        val x2 = (singleSize.x() - x0).roundToInt()
                        if (hasInkAt(
                                toTransform,
                                backgroundColor,
                                Point(x1, y),
                                Point(x2, y)
                            )
                        ) {
                            if (radius > maxRadCentral) {
                                return radius
                            } else {
                                return maxRadCentral
                            }
                        }
                    }
                } else {
                    for (x in 0 until toTransform.width) {
                        val diff = r - (x - singleSize.x()) * (x - singleSize.x())
                        if (diff < 0) continue
                        val y0 = sqrt(
                            diff.toFloat()
                        )
                        val y1 = (singleSize.y() + y0).roundToInt()
                        val y2 = (singleSize.y() - y0).roundToInt()
                        if (hasInkAt(
                                toTransform,
                                backgroundColor,
                                Point(x, y1),
                                Point(x, y2)
                            )
                        ) {
                            if (radius > maxRadCentral) {
                                return radius
                            } else {
                                return maxRadCentral
                            }
                        }
                    }
                }
            } finally {
                radStep--
            }
        }

        // no content found on any ring: fall back to the half diagonal
        return radCenter
    }

    /**
     * A point counts as ink when its pixel, laid over the background, lies farther than 0.2 from
     * the background in distanceTo's squared measure. Points outside the bitmap are ignored. A
     * fully transparent pixel blends into the background itself and never counts.
     */
    private fun hasInkAt(
        bitmap: Bitmap,
        backgroundColor: Int,
        vararg points: Point,
    ): Boolean {
        for (point in points) {
            if (point.x() in 0 until bitmap.width &&
                point.y() in 0 until bitmap.height
            ) {
                val actualColor = bitmap.getPixel(point.x(), point.y())
                val blended = actualColor.blendWith(backgroundColor)
                if (blended.distanceTo(backgroundColor) > 0.2) {
                    return true
                }
            }
        }
        return false
    }

    private fun resolveBackgroundColor(backgroundColor: Int): Int {
        return when {
            backgroundColor == Color.TRANSPARENT && useWhiteBackground -> Color.WHITE
            else -> backgroundColor
        }
    }

    companion object {
        private val ID = "EMPLOYER_LOGO_TRANSFORMATION_ID".toByteArray(Key.CHARSET)
        private const val MAX_OUT_SIZE = 500
    }
}
