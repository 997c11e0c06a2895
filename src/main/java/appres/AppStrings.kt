package appres

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the app itself.
 */
object AppStrings {
    @StringRes val app_package: Int = R.string.app_package
}
