package orderres

import androidx.annotation.LayoutRes
import ru.hh.android.R

/**
 * Layouts of the service order's screens.
 */
object LayoutIds {
    @LayoutRes val containerLayout: Int = R.layout.fragment_applicant_service_order_container
}
