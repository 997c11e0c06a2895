package landingres

import ru.hh.android.R

/**
 * The texts of the paid service landing's cells.
 */
object LandingStrings {
    val faqLabel = R.string.applicant_service_landing_faq
    val recommendedLabel = R.string.applicant_service_landing_recommended
    val priceFromFormat = R.string.applicant_service_landing_price_from
}
