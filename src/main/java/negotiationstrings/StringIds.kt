/*
 * String resource ids for the negotiation list's banners, read from the app's R. They are ids to
 * resolve through Resources, not the texts themselves.
 */
package negotiationstrings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts of the negotiation list's banners.
 */
object StringIds {
    @StringRes val vacanciesStatsBannerTitle: Int = R.string.negotiation_list_vacancies_stats_banner_title
    @StringRes val vacanciesStatsBannerDescription: Int = R.string.negotiation_list_vacancies_stats_banner_description
    @StringRes val beldeLiaBannerTitle: Int = R.string.negotiation_list_belde_lia_banner_title
    @StringRes val beldeLiaBannerDescription: Int = R.string.negotiation_list_belde_lia_banner_description
    /**
     * The offer-accepted banner is the only one with two buttons, primary and secondary; their
     * resource names drop the word button.
     */
    @StringRes val offerAcceptedBannerTitle: Int = R.string.negotiation_list_offer_accepted_banner_title
    @StringRes val offerAcceptedBannerDescription: Int = R.string.negotiation_list_offer_accepted_banner_description
    @StringRes val offerAcceptedBannerPrimaryButton: Int = R.string.negotiation_list_offer_accepted_banner_primary
    @StringRes val offerAcceptedBannerSecondaryButton: Int = R.string.negotiation_list_offer_accepted_banner_secondary
    @StringRes val responseMoreBannerTitle: Int = R.string.negotiation_list_response_more_banner_title
    @StringRes val responseMoreBannerDescription: Int = R.string.negotiation_list_response_more_banner_description
    /**
     * The studyWhileAtHome names point at resources named negotiation_list_study_*, so search by
     * the resource name.
     */
    @StringRes val studyWhileAtHomeBannerTitle: Int = R.string.negotiation_list_study_banner_title
    @StringRes val studyWhileAtHomeBannerDescription: Int = R.string.negotiation_list_study_banner_description
    @StringRes val studyWhileAtHomeBannerButton: Int = R.string.negotiation_list_study_banner_button
}
