package ui.images

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The drawables that a theme gives its components (AlrorixTheme.icons).
 */
@Immutable
data class AlrorixImages(
    val errorIconRes: IconRes,
    @param:DrawableRes val experienceIcon: Int = R.drawable.vacancy_card_experience_icon,
    @param:DrawableRes val premiumIcon: Int = R.drawable.vacancy_card_premium_icon,
    @param:DrawableRes val skillsMatchIcon: Int = R.drawable.vacancy_card_skills_match_icon,
    val chevronRight: IconRes = IconRes(R.drawable.alrorix_icon_chevron_right),
    val chevronDown: IconRes = IconRes(R.drawable.alrorix_icon_chevron_down),
    val delete: IconRes = IconRes(R.drawable.alrorix_icon_delete),
    val questionCircle: IconRes = IconRes(R.drawable.alrorix_icon_question_circle),
    val wait: IconRes = IconRes(R.drawable.alrorix_icon_wait),
    val exclamationMarkCircle: IconRes = IconRes(R.drawable.alrorix_icon_exclamation_mark_circle),
    val info: IconRes = IconRes(R.drawable.alrorix_icon_info),
    val blockedIcon: IconRes = IconRes(R.drawable.alrorix_icon_negative),
    val alertIcon: IconRes = IconRes(R.drawable.alrorix_icon_octagon_warning_outline),
    val positive: IconRes = IconRes(R.drawable.alrorix_icon_positive),
    val eyeCrossed: IconRes = IconRes(R.drawable.alrorix_icon_eye_crossed),
    val responsesIcon: IconRes = IconRes(R.drawable.alrorix_icon_responses),
    val viewsIcon: IconRes = IconRes(R.drawable.alrorix_icon_views),
    val timerOutline24: IconRes = IconRes(R.drawable.alrorix_icon_timer_outline_24),
    val iconShare: IconRes = IconRes(R.drawable.alrorix_icon_share),
    val iconMore: IconRes = IconRes(R.drawable.alrorix_icon_more),
    val iconChangeResume: IconRes = IconRes(R.drawable.alrorix_icon_change_resume),
    val iconNegative: IconRes = IconRes(R.drawable.alrorix_icon_negative),
    val iconShowSimilar: IconRes = IconRes(R.drawable.alrorix_icon_show_similar),
    val iconBlacklist: IconRes = IconRes(R.drawable.alrorix_icon_blacklist),
    val iconWhitelist: IconRes = IconRes(R.drawable.alrorix_icon_whitelist),
    val beldeLiaIcon: IconRes = IconRes(R.drawable.services_icon_belde_lia),
    val markResumeIcon: IconRes = IconRes(R.drawable.services_icon_mark_resume),
    val expertResumeIcon: IconRes = IconRes(R.drawable.services_icon_expert_resume),
    val newYearIcon: IconRes = IconRes(R.drawable.services_icon_new_year),
    val resumeAuditIcon: IconRes = IconRes(R.drawable.services_icon_resume_audit),
    val advancedMenuIcon: IconRes = IconRes(R.drawable.alrorix_icon_more),
    val emptySearchIcon: IconRes = IconRes(R.drawable.last_search_icon),
    val placeholderButtonIcon: IconRes = IconRes(R.drawable.alrorix_icon_placeholder_button),
    val createResumeIcon: IconRes = IconRes(R.drawable.resume_first_create_icon),
    val cross: IconRes = IconRes(R.drawable.alrorix_icon_close),
    val sort: IconRes = IconRes(R.drawable.alrorix_icon_sort),
    val refresh: IconRes = IconRes(R.drawable.alrorix_icon_refresh),
    val placeholderIcon: IconRes = IconRes(R.drawable.alrorix_icon_question_circle),
    val articles: IconRes = IconRes(R.drawable.articles_icon),
    val myCompanyReviews: IconRes = IconRes(R.drawable.advanced_menu_icon_company_reviews),
    val about: IconRes = IconRes(R.drawable.advanced_menu_icon_about),
    val help: IconRes = IconRes(R.drawable.advanced_menu_icon_help),
    val appVacancies: IconRes = IconRes(R.drawable.advanced_menu_icon_app_vacancies),
    val tordeZo: IconRes = IconRes(R.drawable.advanced_menu_icon_services),
    val notifications: IconRes = IconRes(R.drawable.advanced_menu_icon_notifications),
    val signIn: IconRes = IconRes(R.drawable.advanced_menu_icon_sign_in),
    val settings: IconRes = IconRes(R.drawable.advanced_menu_icon_settings),
    @param:DrawableRes val success: Int = R.drawable.alrorix_icon_positive,
    @param:DrawableRes val delivered: Int = R.drawable.chat_cell_icon_delivered,
    @param:DrawableRes val read: Int = R.drawable.chat_cell_icon_read,
) {

    /** The icon that an informer shows when it is given none: the info sign. */
    @DrawableRes
    fun getDefaultRes(): Int = info.id
}
