/*
 * Holds the string resource ids for the about screen's texts, each read from the app's R class.
 * Callers can then name every text through one object.
 */
package aboutres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the about screen.
 */
object AboutStrings {
    @StringRes val about_title: Int = R.string.about_title
    @StringRes val about_info: Int = R.string.about_info
    @StringRes val about_agreement: Int = R.string.about_agreement
    @StringRes val about_policy: Int = R.string.about_policy
    @StringRes val about_personal_data: Int = R.string.about_personal_data
    @StringRes val about_advertising: Int = R.string.about_advertising
    @StringRes val about_recommendation_technologies: Int = R.string.about_recommendation_technologies
    /**
     * The social network titles; like every field here, each is an Int resource id that needs a
     * Context or Resources to become text.
     */
    @StringRes val about_vk: Int = R.string.about_vk
    @StringRes val about_ok: Int = R.string.about_ok
    @StringRes val about_telegram: Int = R.string.about_telegram
}
