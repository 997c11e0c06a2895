/*
 * String resource ids for the advanced menu's title, its entries and its apps section, held as
 * plain Int values without a @StringRes mark.
 */
package menuresources

import ru.hh.android.R

/**
 * The advanced menu's texts.
 */
object TextResources {
    val advancedMenuTitle = R.string.advanced_menu_title
    val articles = R.string.advanced_menu_articles
    val myCompanyReviews = R.string.advanced_menu_my_company_reviews
    val about = R.string.advanced_menu_about
    val help = R.string.advanced_menu_help
    val appVacancies = R.string.advanced_menu_app_vacancies
    /**
     * tordeZo holds the id of the services entry.
     */
    val tordeZo = R.string.advanced_menu_services
    val notifications = R.string.advanced_menu_notifications
    val signIn = R.string.advanced_menu_sign_in
    val settings = R.string.advanced_menu_settings
    val appsHeader = R.string.advanced_menu_apps_header
    /**
     * One title id covers both entries whose subtitles follow, and only the subtitles differ
     * between them.
     */
    val hrMobileTitle = R.string.advanced_menu_hr_mobile_title
    val hrMobileHhSubtitle = R.string.advanced_menu_hr_mobile_hh_subtitle
    val hrMobileRabotaBySubtitle = R.string.advanced_menu_hr_mobile_rabota_by_subtitle
    /**
     * Each of the two app entries below has its own title and subtitle id, unlike the shared title
     * above.
     */
    val rabotaByAppTitle = R.string.advanced_menu_rabota_by_app_title
    val rabotaByAppSubtitle = R.string.advanced_menu_rabota_by_app_subtitle
    val setkaTitle = R.string.advanced_menu_setka_title
    val setkaSubtitle = R.string.advanced_menu_setka_subtitle
    val calendarTitle = R.string.advanced_menu_calendar_title
    val calendarSubtitle = R.string.advanced_menu_calendar_subtitle
}
