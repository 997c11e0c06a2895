package app.svg

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import w.i_2

class SvgDrawableTranscoder : B.e<SVG, Drawable> {
    override fun a(toTranscode: Resource<SVG>, options: p.e): Resource<Drawable> {
        val svg: SVG = toTranscode.get()
        // Renders at document size; PictureDrawable replays this recorded picture.
        return i_2(PictureDrawable(svg.renderToPicture()))
    }
}
