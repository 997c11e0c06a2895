/*
 * Inflates a picture layout into a container and keeps its content image, progress bar and error
 * image, with the container as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/view_vacancy_bottom_picture, inflated into its parent.
 */
class ViewVacancyBottomPictureBinding private constructor(
    private val root: View,
    val viewVacancyBottomPictureImageViewContent: ImageView,
    val viewVacancyBottomPictureProgress: ProgressBar,
    val viewVacancyBottomPictureImageViewError: ImageView,
) : ViewBinding {

    /**
     * getRoot is the parent passed to inflate, not a view created by this layout.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewVacancyBottomPictureBinding {
            // Attaching to parent first makes the three views findable through parent's subtree.
            // Repeated calls on one parent add copies, and the lookups then return the first
            // copy's views.
            inflater.inflate(R.layout.view_vacancy_bottom_picture, parent, true)
            return ViewVacancyBottomPictureBinding(
                root = parent,
                viewVacancyBottomPictureImageViewContent = parent.findViewById(R.id.view_vacancy_bottom_picture_image_view_content),
                viewVacancyBottomPictureProgress = parent.findViewById(R.id.view_vacancy_bottom_picture_progress),
                viewVacancyBottomPictureImageViewError = parent.findViewById(R.id.view_vacancy_bottom_picture_image_view_error),
            )
        }
    }
}
