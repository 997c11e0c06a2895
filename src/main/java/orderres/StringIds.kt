package orderres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the service order's container and its screens.
 */
object StringIds {
    @StringRes val subtitleSheetTitle: Int = R.string.applicant_service_order_sheet_title
    @StringRes val subtitleSheetButton: Int = R.string.applicant_service_order_sheet_button
    @StringRes val infoTitle: Int = R.string.applicant_service_order_info_title
    /** The day the work is due: a day and a month's name. */
    @StringRes val pendingWithDate: Int = R.string.applicant_service_order_pending_with_date
    @StringRes val pendingNoDate: Int = R.string.applicant_service_order_pending_no_date
    @StringRes val completed: Int = R.string.applicant_service_order_completed
}
