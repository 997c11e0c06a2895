package app.svg

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import java.io.File

class SvgEncoder : p.g_2<SVG> {
    /**
     * Glide caches the source data, not a transformed result.
     */
    override fun b(options: p.e): EncodeStrategy = EncodeStrategy.SOURCE
    override fun a(data: Resource<SVG>, file: File, options: p.e): Boolean = runCatching {
        // Write errors return false, not an exception.
        file.writeText(data.get().toString())
    }.isSuccess
}
