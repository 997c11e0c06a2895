package imagemodel

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

/**
 * Loads an [ImageModel]'s data through the loader Glide has for its address.
 */
abstract class UrlImageLoader<Data>(
    private val urlLoader: ModelLoader<String, Data>,
) : ModelLoader<ImageModel, Data> {

    override fun buildLoadData(model: ImageModel, width: Int, height: Int, options: Options): ModelLoader.LoadData<Data>? =
        urlLoader.buildLoadData(model.url, width, height, options)

    override fun handles(model: ImageModel): Boolean = urlLoader.handles(model.url)
}
