package resources

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * The applicant services' own icons: HH Pro's in the light and the dark theme.
 */
object ApplicantServicesDrawables {
    @DrawableRes val beldeLiaIconLight: Int = R.drawable.services_icon_belde_lia
    @DrawableRes val beldeLiaIconDark: Int = R.drawable.services_icon_belde_lia_dark
}
