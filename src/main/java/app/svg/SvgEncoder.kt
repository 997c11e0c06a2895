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
    override fun encode(data: Resource<SVG>, file: File, options: Options): Boolean = runCatching {
        // Write errors return false, not an exception.
        file.writeText(data.get().toString())
    }.isSuccess
}
