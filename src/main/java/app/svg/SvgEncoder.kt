package app.svg

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import java.io.File

class SvgEncoder : ResourceEncoder<SVG> {
    /**
     * Glide caches the source data, not a transformed result.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE
    /**
     * A parsed SVG can't be written back as markup: nothing is written, and false makes Glide keep
     * no cache entry rather than one that won't decode.
     */
    override fun encode(data: Resource<SVG>, file: File, options: Options): Boolean = false
}
