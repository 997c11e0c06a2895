/*
 * Three constants, MULTI_COUNTRY, BY and ZP, used as about-app screen variants.
 */
package ru.hh.android.app_feature_config.model

enum class AboutAppScreenType {
    MULTI_COUNTRY, BY, ZP
}
