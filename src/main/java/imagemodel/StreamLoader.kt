/*
 * Glide loader that opens an ImageModel as an InputStream; its Factory wires it to Glide's own
 * loader for string addresses.
 */
package imagemodel

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/**
 * Opens an [ImageModel] as a stream.
 */
class StreamLoader(urlLoader: ModelLoader<String, InputStream>) : UrlImageLoader<InputStream>(urlLoader) {

    class Factory : ModelLoaderFactory<ImageModel, InputStream> {
        /**
         * Each build asks the multi-factory afresh for the String-to-InputStream loader.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, InputStream> =
            StreamLoader(multiFactory.build(String::class.java, InputStream::class.java))

        // Holds nothing that needs releasing.
        override fun teardown() = Unit
    }
}
