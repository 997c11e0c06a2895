/*
 * Glide transcoder that records a parsed SVG into a Picture and wraps it in a PictureDrawable, the
 * step after SvgDecoder.
 */
package app.svg

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder : ResourceTranscoder<SVG, Drawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<Drawable> {
        val svg: SVG = toTranscode.get()
        // renderToPicture draws at the document size, which SvgDecoder may already have set.
        return SimpleResource<Drawable>(PictureDrawable(svg.renderToPicture()))
    }
}
