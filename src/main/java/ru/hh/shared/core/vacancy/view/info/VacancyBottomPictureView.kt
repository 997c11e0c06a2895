/*
 * Shows a vacancy picture through Glide, centre-cropped with rounded corners, while a
 * ViewStateSwitcher moves between progress, content and error states. setOrGone stores the picture
 * size, hides the view for the empty picture, and otherwise shows progress and starts the load.
 * The Glide listener then switches to content on success or to error on failure. onMeasure reuses
 * the stored size so the height follows the picture's aspect ratio at whatever width the parent
 * gives. The switcher is built in onFinishInflate, so setOrGone must run only after inflation.
 */
package ru.hh.shared.core.vacancy.view.info

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import databinding.ViewVacancyBottomPictureBinding
import res.DimenResources
import ru.hh.android.glide_utils.DefaultRequestListener
import ru.hh.shared.core.model.vacancy.VacancyPicture
import ru.hh.shared.core.ui.design_system.utils.widget.gone
import ru.hh.shared.core.ui.design_system.utils.widget.show
import widgets.ViewStateSwitcher
import kotlin.math.roundToInt

class VacancyBottomPictureView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr,
) {

    companion object {
        /**
         * Duration of the switcher's animated change between the progress, content and error
         * views.
         */
        private const val SWITCHER_ANIMATION_MS = 500L
    }

    private val binding = ViewVacancyBottomPictureBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private lateinit var switcher: ViewStateSwitcher
    /**
     * Zero here means the size is unknown, so onMeasure keeps the height the parent measured.
     */
    private var pictureHeight: Int = 0
    private var pictureWidth: Int = 0

    private fun initSwitcher() {
        switcher = ViewStateSwitcher.Builder()
            .withContentView(binding.viewVacancyBottomPictureImageViewContent)
            .withProgressView(binding.viewVacancyBottomPictureProgress)
            .withErrorView(binding.viewVacancyBottomPictureImageViewError)
            .withAnimationDuration(SWITCHER_ANIMATION_MS)
            .withAnimation(true)
            .build()
    }

    /**
     * Reads the design-system corner dimension in pixels and truncates it to an int for Glide's
     * RoundedCorners.
     */
    private fun getPictureCornerRadius(): Int = context.resources.getDimension(DimenResources.cornerRadius).toInt()

    override fun onFinishInflate() {
        super.onFinishInflate()
        initSwitcher()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keep the picture's aspect ratio for the measured width
        val pictureRatio = if (pictureHeight > 0 && pictureWidth > 0) {
            pictureHeight.toDouble() / pictureWidth
        } else {
            null
        }
        if (pictureRatio != null) {
            // Example: a picture 400 high and 600 wide gives a ratio of about 0.667, so a measured
            // width of 1080 gives a height of 720, which the second pass forces as EXACTLY.
            val newHeight = (measuredWidth * pictureRatio).roundToInt()
            val heightSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightSpec)
        }
    }

    /**
     * Lazy so the listener, whose callbacks touch the lateinit switcher, is built on the first
     * load and not during construction.
     */
    private val glideRequestListener: DefaultRequestListener<Bitmap> by lazy {
        DefaultRequestListener<Bitmap>(
            "VacancyBottomPictureView",
            { switcher.showContent() },
            { switcher.showError() }
        )
    }

    fun setOrGone(picture: VacancyPicture) {
        pictureHeight = picture.height
        pictureWidth = picture.width

        // Sizes are stored before this check so that a later measure pass already uses the new
        // picture's ratio.
        if (picture == VacancyPicture.empty()) {
            gone()
        } else {
            show()
            switcher.showProgress()
            if (picture.height > 0 && picture.width > 0) {
                // Reserves space from the current width before the bitmap arrives; requestLayout
                // then re-runs onMeasure, which applies the same ratio to the measured width.
                layoutParams.height = (picture.height.toDouble() / picture.width * width).roundToInt()
            }
            requestLayout()
            // The transforms run in order: crop to the view bounds, then round the corners with
            // the design-system radius.
            Glide.with(context)
                .asBitmap()
                .load(picture.url)
                .transform(CenterCrop(), RoundedCorners(getPictureCornerRadius()))
                .listener(glideRequestListener)
                .into(binding.viewVacancyBottomPictureImageViewContent)
        }
    }
}
