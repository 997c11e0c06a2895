package imagemodel

/**
 * An image that Glide loads by its address (a web, file or content URI); an SVG one is decoded by the app's SVG
 * decoder, others by Glide's own.
 */
data class ImageModel(val url: String)
