package landingres

import ru.hh.android.R

/**
 * The layouts of the paid service landing's cells: the skeletons it shows while the landing loads.
 */
object LandingLayouts {
    val loadingHeader = R.layout.applicant_service_landing_loading_header
    val loadingBanner = R.layout.applicant_service_landing_loading_banner
    val loadingFooter = R.layout.applicant_service_landing_loading_footer
}
