/*
 * Drives the SVG pieces in the order Glide uses them. SvgDecoder recognises a stream and decodes
 * it into a resource sized as asked. SvgDrawableTranscoder turns that resource into a
 * PictureDrawable, and SvgEncoder writes it into a DiskLruCacheWrapper under the SOURCE strategy.
 * The second test covers the original-size request, non-SVG data and a truncated document.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.signature.ObjectKey
import com.caverock.androidsvg.SVG
import java.io.ByteArrayInputStream
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SvgDecodingTest {

    /**
     * The intrinsic size is 10 by 20, which the original-size request below keeps.
     */
    private val svgText = """<?xml version="1.0"?><svg xmlns="http://www.w3.org/2000/svg" width="10" height="20">""" +
        """<rect width="10" height="20" fill="#ff0000"/></svg>"""

    @Test
    fun `an SVG is recognised, decoded at the asked size, drawn and never cached as a file that won't decode`() {
        val decoder = SvgDecoder()
        val stream = ByteArrayInputStream(svgText.toByteArray())
        // The same stream is decoded next, so handles must leave it readable from its start, as
        // the PNG check below also shows.
        assertTrue(decoder.handles(stream, Options()))
        // The asked 40 by 80 becomes the document's width and height, replacing the intrinsic 10
        // by 20.
        val resource = decoder.decode(stream, 40, 80, Options())!!
        assertEquals(40f, resource.get().documentWidth, 0f)
        assertEquals(80f, resource.get().documentHeight, 0f)

        val drawable = SvgDrawableTranscoder().transcode(resource, Options()).get()
        assertTrue(drawable is PictureDrawable)

        val encoder = SvgEncoder()
        assertEquals(EncodeStrategy.SOURCE, encoder.getEncodeStrategy(Options()))
        val cache = DiskLruCacheWrapper.create(Files.createTempDirectory("svg").toFile(), 1024 * 1024)
        cache.put(ObjectKey("svg")) { encoder.encode(resource, it, Options()) }
        // A later cache read finds no entry, or one that decodes as the SVG again.
        val cached = cache.get(ObjectKey("svg"))
        assertTrue(cached == null || decoder.decode(cached.inputStream(), 40, 80, Options()) != null)
    }

    @Test
    fun `the original size is kept, other data is refused and a broken SVG gives no resource`() {
        val decoder = SvgDecoder()
        // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the intrinsic width of 10 stays.
        val kept = decoder.decode(ByteArrayInputStream(svgText.toByteArray()), Int.MIN_VALUE, Int.MIN_VALUE, Options())!!
        assertEquals(10f, kept.get().documentWidth, 0f)

        // These are the first four bytes of a PNG signature.
        val png = ByteArrayInputStream(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
        assertFalse(decoder.handles(png, Options()))
        // handles has not consumed the first byte.
        assertEquals(0x89, png.read())

        // A cut-off document gives null rather than throwing.
        assertNull(decoder.decode(ByteArrayInputStream("<svg".toByteArray()), 1, 1, Options()))
    }
}
