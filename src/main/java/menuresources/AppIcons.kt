package menuresources

import ru.hh.android.R

/**
 * The icons of the other apps that the advanced menu offers.
 */
object AppIcons {
    val hrMobileHh = R.drawable.advanced_menu_app_hr_mobile
    val hrMobileHhAvatar = R.drawable.advanced_menu_app_hr_mobile
    val hrMobileRabotaBy = R.drawable.advanced_menu_app_rabota_by
    val hrMobileRabotaByAvatar = R.drawable.advanced_menu_app_rabota_by
    val setkaAvatar = R.drawable.advanced_menu_app_setka
    val calendar = R.drawable.advanced_menu_app_calendar
}
