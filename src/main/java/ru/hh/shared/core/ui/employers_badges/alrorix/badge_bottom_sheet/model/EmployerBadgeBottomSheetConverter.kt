/*
 * Turns a badge card type into the sheet's config. Each type picks a pair of string ids, one for
 * the title and one for the body, and both are resolved through ResourceSource. Line breaks in the
 * body become spaces, and for a blacklisted employer a hidden-vacancies note is added on a new
 * line.
 */
package ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model

import res.HeaderStringIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import strings.Strings
import toothpick.InjectConstructor

/**
 * The sheet about one of the employer's badge cards: the card's title over what the card tells; the employer whose
 * vacancies the applicant hid says so.
 */
@InjectConstructor
class EmployerBadgeBottomSheetConverter(
    private val resources: ResourceSource,
) {
    fun convert(badgeCardType: EmployerBadgeCardType, isEmployerInBlackList: Boolean): EmployerBadgeBottomSheetConfig {
        // The when lists every enum value and has no else. Adding a card type will not compile
        // until that type gets its own pair.
        val (title, text) = when (badgeCardType) {
            EmployerBadgeCardType.REVIEWS -> Strings.showcase_employer_reviews to Strings.showcase_main_reviews
            EmployerBadgeCardType.HR_RATING -> Strings.showcase_hh_reviews_top_value to Strings.showcase_dashboard_hh_reviews_subtitle_with_value
            EmployerBadgeCardType.HR_BRAND -> Strings.showcase_main_hr_band_winner to Strings.showcase_main_hr_band_nominant
            EmployerBadgeCardType.LIVE_IN_COMPANY -> Strings.showcase_employer_live_in_company to Strings.showcase_main_picture_in_company
            EmployerBadgeCardType.IT_ACCREDITATION -> Strings.showcase_employer_it_accreditation to Strings.showcase_main_it_accreditation
        }
        // The newlines are flattened first, so the only line break left is the one before the
        // note. For example, "a\nb" becomes "a b", or "a b\n" followed by the note for a
        // blacklisted employer.
        val description = resources.getString(text).replace('\n', ' ')
        return EmployerBadgeBottomSheetConfig(
            title = resources.getString(title),
            description = if (isEmployerInBlackList) {
                description + "\n" + resources.getString(HeaderStringIds.employerVacanciesHidden)
            } else {
                description
            },
        )
    }
}
