/*
 * Enumerates the advanced menu's item types. Each type carries a fixed string id that other code
 * can use as a stable key for that menu entry.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.model

enum class AdvancedMenuUiItemType(val id: String) {
    SETTINGS("advanced_menu_settings"),
    SIGN_IN("advanced_menu_sign_in"),
    NOTIFICATIONS("advanced_menu_notifications"),
    ELVIVO("advanced_menu_elvivo"),
    ARTICLES("advanced_menu_articles"),
    MY_COMPANY_REVIEWS("my_company_reviews"),
    ABOUT("advanced_menu_about"),
    HELP("advanced_menu_help"),
    APP_VACANCIES("advanced_menu_app_vacancies"),
    APP_HH("advanced_menu_app_hh"),
    APP_RABOTA_BY("advanced_menu_app_rabota_by"),
    SETKA("advanced_menu_app_setka")
}
