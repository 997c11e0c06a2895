/*
 * Glide decoder that turns an InputStream into a parsed SVG. Glide asks handles first, which
 * sniffs for an svg tag and rewinds; decode then parses, applies any requested size, and logs and
 * returns null on any failure.
 */
package app.svg

import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import logging.Logger2
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.SimpleResource

class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<SVG>? = runCatching {
        val svg = SVG.getFromInputStream(source)
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so in that case the document keeps
        // its own width or height.
        if (width != Integer.MIN_VALUE) svg.setDocumentWidth(width.toFloat())
        if (height != Integer.MIN_VALUE) svg.setDocumentHeight(height.toFloat())
        SimpleResource(svg)
    }.onFailure {
        Logger2.error(it, "an error while decode SVG image")
    }.getOrNull()

    // Peeks at the start of the stream for an <svg tag and rewinds it afterwards
    override fun handles(source: InputStream, options: Options): Boolean = runCatching {
        // The mark limit equals the buffer size, so the reset below stays valid after a full
        // 1024-byte read.
        source.mark(1024)
        val buffer = ByteArray(1024)
        source.read(buffer)
        String(buffer).trimStart().contains("<svg")
    }.onFailure {
        Logger2.error(it, "an error while handle SVG image")
    }.getOrDefault(false).also {
        // This rewinds even when reading failed, and any reset error is swallowed, so the computed
        // result is kept.
        runCatching { source.reset() }
    }

    private companion object
}
