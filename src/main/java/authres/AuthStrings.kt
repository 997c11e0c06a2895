package authres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the auth screens that the app gives the auth feature.
 */
object AuthStrings {
    @StringRes val enter_another_way_description: Int = R.string.auth_enter_another_way_description
    @StringRes val enter_another_way_title: Int = R.string.auth_enter_another_way_title
    @StringRes val enter_another_way_service_description: Int = R.string.auth_enter_another_way_service_description
    @StringRes val enter_another_way_normal_description: Int = R.string.auth_enter_another_way_normal_description
}
