/*
 * Binds a fragment layout whose root is a FrameLayout holding an inner frame container for the
 * service order content. bind casts the passed view and throws ClassCastException if it is another
 * type.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import ru.hh.android.R

/**
 * The views of layout/fragment_applicant_service_order_container.
 */
class FragmentApplicantServiceOrderContainerBinding private constructor(
    private val root: FrameLayout,
    val applicantServiceOrderContainer: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentApplicantServiceOrderContainerBinding = FragmentApplicantServiceOrderContainerBinding(
            root = view as FrameLayout,
            applicantServiceOrderContainer = view.findViewById(R.id.applicant_service_order_container),
        )
    }
}
