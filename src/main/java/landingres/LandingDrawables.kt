package landingres

import ru.hh.android.R

/**
 * The pictures of the paid service landing: what an info block's image shows until it has loaded.
 */
object LandingDrawables {
    val infoImagePlaceholder = R.drawable.applicant_service_landing_info_placeholder
}
