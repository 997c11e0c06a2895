/*
 * Lists the string resource ids of the employer showcase badges; each property's name matches its
 * resource's name, so each property is the id of the string with the same name.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the employer's badge cards: reviews, the employers' rating, the HR brand award, life in the company and
 * the IT accreditation.
 */
object Strings {
    /**
     * Badges such as IT accreditation and reviews come in pairs, a showcase_employer form and a
     * showcase_main form.
     */
    @StringRes val showcase_employer_it_accreditation: Int = R.string.showcase_employer_it_accreditation
    @StringRes val showcase_main_it_accreditation: Int = R.string.showcase_main_it_accreditation
    @StringRes val showcase_employer_reviews: Int = R.string.showcase_employer_reviews
    @StringRes val showcase_main_reviews: Int = R.string.showcase_main_reviews
    @StringRes val showcase_employer_live_in_company: Int = R.string.showcase_employer_live_in_company
    @StringRes val showcase_main_picture_in_company: Int = R.string.showcase_main_picture_in_company
    /**
     * The reviews rating texts are a top N place, its top ten subtitle, an up to N place, a
     * dashboard subtitle with a value and the bare value.
     */
    @StringRes val showcase_main_hh_reviews_top_n: Int = R.string.showcase_main_hh_reviews_top_n
    @StringRes val showcase_main_hh_reviews_top_ten_subtitle: Int = R.string.showcase_main_hh_reviews_top_ten_subtitle
    @StringRes val showcase_main_hh_reviews_top_up_to_n: Int = R.string.showcase_main_hh_reviews_top_up_to_n
    @StringRes val showcase_dashboard_hh_reviews_subtitle_with_value: Int = R.string.showcase_dashboard_hh_reviews_subtitle_with_value
    @StringRes val showcase_hh_reviews_top_value: Int = R.string.showcase_hh_reviews_top_value
    /**
     * The HR brand award texts are a nominee, a winner and the award's year.
     */
    @StringRes val showcase_main_hr_band_nominant: Int = R.string.showcase_main_hr_band_nominant
    @StringRes val showcase_main_hr_band_winner: Int = R.string.showcase_main_hr_band_winner
    @StringRes val showcase_main_hr_brand_year: Int = R.string.showcase_main_hr_brand_year
}
