package imagemodel

import android.os.ParcelFileDescriptor
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

/**
 * Opens a local [ImageModel] (a file or content URI) as a file descriptor.
 */
class FileDescriptorLoader(
    urlLoader: ModelLoader<String, ParcelFileDescriptor>,
) : UrlImageLoader<ParcelFileDescriptor>(urlLoader) {

    class Factory : ModelLoaderFactory<ImageModel, ParcelFileDescriptor> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ImageModel, ParcelFileDescriptor> =
            FileDescriptorLoader(multiFactory.build(String::class.java, ParcelFileDescriptor::class.java))

        // Holds nothing that needs releasing.
        override fun teardown() = Unit
    }
}
