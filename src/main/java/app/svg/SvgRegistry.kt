/*
 * Glide registry extensions for SVG images. registerSvgDecoders lets an ImageModel be fetched as
 * an InputStream or a ParcelFileDescriptor; registerSvgTranscoders adds the InputStream-to-SVG
 * decoder, the SVG-to-Drawable transcoder and the encoder. Each returns the same registry, so
 * calls chain.
 */
package app.svg

import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import imagemodel.FileDescriptorLoader
import imagemodel.ImageModel
import imagemodel.StreamLoader
import java.io.InputStream

/**
 * append puts these loaders after any already registered for ImageModel, so the earlier ones are
 * tried first.
 */
fun Registry.registerSvgDecoders(): Registry = this
    .append(ImageModel::class.java, InputStream::class.java, StreamLoader.Factory())
    .append(ImageModel::class.java, ParcelFileDescriptor::class.java, FileDescriptorLoader.Factory())

/**
 * SvgDecoder accepts only InputStream. SvgEncoder answers Glide's disk cache for decoded SVGs, and
 * writes none.
 */
fun Registry.registerSvgTranscoders(): Registry = this
    .register(SVG::class.java, Drawable::class.java, SvgDrawableTranscoder())
    .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    .append(SVG::class.java, SvgEncoder())
