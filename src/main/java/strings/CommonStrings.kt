/*
 * Keeps the ids of shared captions in one object, so screens point to one resource instead of each
 * defining its own; every value is an R.string id.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Captions shared by many screens.
 */
object CommonStrings {
    /**
     * Field names mix snake_case and camelCase, and callers refer to them exactly as declared.
     */
    @StringRes val button_apply: Int = R.string.common_button_apply
    @StringRes val button_cancel: Int = R.string.common_button_cancel
    @StringRes val landing_hh_pro_not_available_title: Int = R.string.common_landing_hh_pro_not_available_title
    @StringRes val landing_hh_pro_not_available_label: Int = R.string.common_landing_hh_pro_not_available_label
    @StringRes val error_no_internet_connection: Int = R.string.common_error_no_internet_connection
    @StringRes val error_unknown: Int = R.string.common_error_unknown
    @StringRes val faqTitle: Int = R.string.common_faq_title
    /**
     * The agreement text and its link text are separate ids, as are the profits proof text and its
     * link, so each part can be resolved and styled on its own.
     */
    @StringRes val beldeLiaAgreement: Int = R.string.common_belde_lia_agreement
    @StringRes val beldeLiaAgreementLink: Int = R.string.common_belde_lia_agreement_link
    @StringRes val bannerActionText: Int = R.string.common_banner_action_text
    @StringRes val profitsProofText: Int = R.string.common_belde_lia_profits_proof
    @StringRes val profitsProofLinkText: Int = R.string.common_belde_lia_profits_proof_link
    @StringRes val footnoteText: Int = R.string.common_belde_lia_footnote
}
