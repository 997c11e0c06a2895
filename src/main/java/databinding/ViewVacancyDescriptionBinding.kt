/*
 * Inflates a description layout into a container and keeps a FrameLayout named as the web view
 * container, plus the error, retry button and progress views, with the container as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/view_vacancy_description, inflated into its parent.
 */
class ViewVacancyDescriptionBinding private constructor(
    private val root: View,
    val viewVacancyDescriptionWebViewContainer: FrameLayout,
    val viewVacancyDescriptionError: View,
    val viewVacancyDescriptionRetryButton: View,
    val viewVacancyDescriptionProgress: View,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewVacancyDescriptionBinding {
            // The views are attached to parent before the lookups, which search parent's whole
            // subtree and return the first match. If parent already holds another view with one of
            // these ids, that view is returned instead.
            inflater.inflate(R.layout.view_vacancy_description, parent, true)
            return ViewVacancyDescriptionBinding(
                root = parent,
                viewVacancyDescriptionWebViewContainer = parent.findViewById(R.id.view_vacancy_description_web_view_container),
                viewVacancyDescriptionError = parent.findViewById(R.id.view_vacancy_description_error),
                viewVacancyDescriptionRetryButton = parent.findViewById(R.id.view_vacancy_description_retry_button),
                viewVacancyDescriptionProgress = parent.findViewById(R.id.view_vacancy_description_progress),
            )
        }
    }
}
