package orderres

import androidx.annotation.IdRes
import ru.hh.android.R

/**
 * Views of the service order's container.
 */
object ViewIds {
    @IdRes val container: Int = R.id.applicant_service_order_container
}
