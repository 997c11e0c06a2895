package ru.hh.android.glide_utils

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import timber.log.Timber

/**
 * A Glide load's listener that tells its caller the image is ready ([onReady]) or failed ([onFailed]), logging a
 * failure under [tag]; Glide still puts the image or its error drawable into the target itself.
 */
class DefaultRequestListener<R : Any>(
    private val tag: String,
    private val onReady: () -> Unit,
    private val onFailed: () -> Unit,
) : RequestListener<R> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        Timber.tag(tag).w(e, "Image load failed: %s", model)
        onFailed()
        return false
    }

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onReady()
        return false
    }
}
