/*
 * Turns an employer's badge list plus feature flags into badge cards, either as one row of cells
 * or as a flat list of Alrorix cell models. Both public builders first call filterCardTypes to
 * pick the card types that apply. They then sort the types by each type's order value, and
 * resolveBadgeTexts gives each type a primary and a secondary string from ResourceSource. Rating
 * and HR brand texts come from the matching badge in the list, while the other types use fixed
 * strings. The row builder also picks a display mode from the card count; for three cards this
 * depends on a tablet check made once per instance.
 */
package ru.hh.shared.core.ui.employers_badges.converter

import cells.base.BaseCell
import strings.Strings
import cells.CellModel
import ru.hh.shared.core.data_source.region.CountryCodeSource
import ru.hh.shared.core.model.employer.EmployerBadge
import ru.hh.shared.core.model.employer.EmployerBadgeType
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardsMode
import ru.hh.shared.core.ui.employers_badges.cell.EmployerBadgeCardCell
import ru.hh.shared.core.ui.employers_badges.cell.EmployerBadgeCardsRow
import ru.hh.shared.core.ui.employers_badges.alrorix.cell.EmployerBadgeCardUiModel
import ru.hh.shared.core.ui.employers_badges.alrorix.cell.EmployerBadgeCardUiParams
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import toothpick.InjectConstructor

/**
 * Toothpick supplies both dependencies through the constructor; the country code source only
 * affects whether the HR brand card is shown.
 */
@InjectConstructor
class EmployerBadgeCardsCellConverter(
    private val resources: ResourceSource,
    private val countryCodeSource: CountryCodeSource,
) {
    /**
     * Computed at most once per converter, on first read, which only happens when createCells ends
     * up with exactly three cards.
     */
    private val isDeviceTablet: Boolean by lazy { isDeviceTablet() }

    /**
     * Returns either an empty list or a single EmployerBadgeCardsRow holding every card, so
     * callers get one grouped cell rather than one cell per badge.
     */
    fun createCells(
        badges: List<EmployerBadge>,
        showReviewsBadge: Boolean,
        liveInCompanyAvailable: Boolean,
        showItAccreditation: Boolean,
        clickListener: (EmployerBadgeCardType) -> Unit,
    ): List<BaseCell> {
        val cardTypes = filterCardTypes(badges, showReviewsBadge, liveInCompanyAvailable, showItAccreditation)
        // No applicable cards means no row at all, not an empty row.
        if (cardTypes.isEmpty()) return emptyList()
        // The mode is shared by the row and every card in it; for example, four cards give MANY,
        // and three give EQUAL_WIDTH on a tablet and MANY otherwise.
        val displayMode = when (cardTypes.size) {
            1 -> EmployerBadgeCardsMode.SINGLE
            2 -> EmployerBadgeCardsMode.EQUAL_WIDTH
            3 -> resolveThreeBadgesMode()
            else -> EmployerBadgeCardsMode.MANY
        }
        val cards = cardTypes
            .sortedWith(EmployerBadgeCardTypeOrderComparator())
            .map { cardType ->
                val (bigText, smallText) = resolveBadgeTexts(cardType, badges)
                // Only a lone card flattens its secondary text to one line, so "a\nb" becomes "a
                // b"; multi-card modes keep the line breaks.
                val singleLineText = if (displayMode == EmployerBadgeCardsMode.SINGLE) {
                    smallText.replace('\n', ' ')
                } else {
                    smallText
                }
                EmployerBadgeCardCell(
                    primaryTextString = bigText,
                    secondaryTextString = singleLineText,
                    badgeCardType = cardType,
                    displayMode = displayMode,
                    clickListener = clickListener,
                )
            }
        return listOf(EmployerBadgeCardsRow(cards = cards, displayMode = displayMode))
    }

    /**
     * Uses the same filtering, ordering and texts as createCells, but returns one model per card,
     * carrying the type's icon and no display mode; the secondary text is always flattened to one
     * line, and no applicable types gives an empty list.
     */
    fun createAlrorixModels(
        badges: List<EmployerBadge>,
        showReviewsBadge: Boolean,
        liveInCompanyAvailable: Boolean,
        showItAccreditation: Boolean,
        clickListener: (EmployerBadgeCardType) -> Unit,
    ): List<CellModel> {
        val cardTypes = filterCardTypes(badges, showReviewsBadge, liveInCompanyAvailable, showItAccreditation)
        return cardTypes
            .sortedWith(EmployerBadgeCardTypeOrderComparator())
            .map { cardType ->
                val (primary, secondary) = resolveBadgeTexts(cardType, badges)
                EmployerBadgeCardUiModel(
                    EmployerBadgeCardUiParams(
                        primaryTextString = primary,
                        secondaryTextString = secondary.replace('\n', ' '),
                        icon = IconRes(cardType.icon),
                        badgeCardType = cardType,
                        clickListener = clickListener,
                    )
                )
            }
    }

    private fun resolveThreeBadgesMode(): EmployerBadgeCardsMode =
        if (isDeviceTablet) EmployerBadgeCardsMode.EQUAL_WIDTH else EmployerBadgeCardsMode.MANY

    /**
     * Maps each card type to a (primary, secondary) pair; the when has no else branch, so every
     * new enum entry must get a case here.
     */
    private fun resolveBadgeTexts(
        cardType: EmployerBadgeCardType,
        badges: List<EmployerBadge>,
    ): Pair<String, String> =
        when (cardType) {
            EmployerBadgeCardType.IT_ACCREDITATION -> resources.getString(Strings.showcase_employer_it_accreditation) to
                resources.getString(Strings.showcase_main_it_accreditation)
            EmployerBadgeCardType.REVIEWS -> resources.getString(Strings.showcase_employer_reviews) to
                resources.getString(Strings.showcase_main_reviews)
            EmployerBadgeCardType.HR_RATING -> hhRatingTexts(badges)
            EmployerBadgeCardType.HR_BRAND -> hrBrandTexts(badges)
            EmployerBadgeCardType.LIVE_IN_COMPANY -> resources.getString(Strings.showcase_employer_live_in_company) to
                resources.getString(Strings.showcase_main_picture_in_company)
        }

    /**
     * Reads the first HH_RATING badge; a missing badge, or a position that does not parse as an
     * integer, yields two empty strings. Position 35, for example, fails the 1..10 and 20 checks
     * and shows the "up to" string formatted with 50.
     */
    private fun hhRatingTexts(badges: List<EmployerBadge>): Pair<String, String> {
        val badge = badges.find { it.type == EmployerBadgeType.HH_RATING }
        val position = badge?.position?.toIntOrNull() ?: return "" to ""
        // Positions outside the top 10 are shown as the nearest upper rating bucket
        return when {
            position in 1..10 -> resources.getFormattedString(Strings.showcase_main_hh_reviews_top_n, position) to
                resources.getString(Strings.showcase_main_hh_reviews_top_ten_subtitle)
            position <= 20 -> resources.getFormattedString(Strings.showcase_main_hh_reviews_top_up_to_n, 20) to
                resources.getString(Strings.showcase_dashboard_hh_reviews_subtitle_with_value)
            position <= 50 -> resources.getFormattedString(Strings.showcase_main_hh_reviews_top_up_to_n, 50) to
                resources.getString(Strings.showcase_dashboard_hh_reviews_subtitle_with_value)
            position <= 100 -> resources.getFormattedString(Strings.showcase_main_hh_reviews_top_up_to_n, 100) to
                resources.getString(Strings.showcase_dashboard_hh_reviews_subtitle_with_value)
            position <= 200 -> resources.getFormattedString(Strings.showcase_main_hh_reviews_top_up_to_n, 200) to
                resources.getString(Strings.showcase_dashboard_hh_reviews_subtitle_with_value)
            else -> resources.getString(Strings.showcase_hh_reviews_top_value) to
                resources.getString(Strings.showcase_dashboard_hh_reviews_subtitle_with_value)
        }
    }

    /**
     * The badge's position string selects the nominee or winner text, and any other value gives an
     * empty main text; the year, or an empty string when absent, is formatted into the subtitle.
     */
    private fun hrBrandTexts(badges: List<EmployerBadge>): Pair<String, String> {
        val badge = badges.find { it.type == EmployerBadgeType.HR_BRAND }
        val mainText = when (badge?.position) {
            "nominee" -> resources.getString(Strings.showcase_main_hr_band_nominant)
            "winner" -> resources.getString(Strings.showcase_main_hr_band_winner)
            else -> ""
        }
        val year = badge?.year?.toString().orEmpty()
        val subText = resources.getFormattedString(Strings.showcase_main_hr_brand_year, year)
        return mainText to subText
    }

    /**
     * Walks the enum entries in declaration order and keeps each type whose condition holds. IT
     * accreditation needs both its flag and a matching badge, and HR brand needs a badge plus a
     * non-default country. Reviews and live-in-company depend only on their flags.
     */
    fun filterCardTypes(
        badges: List<EmployerBadge>,
        showReviewsBadge: Boolean,
        liveInCompanyAvailable: Boolean,
        showItAccreditation: Boolean,
    ): List<EmployerBadgeCardType> =
        EmployerBadgeCardType.entries.filter { cardType ->
            when (cardType) {
                EmployerBadgeCardType.IT_ACCREDITATION -> showItAccreditation &&
                    badges.any { it.type == EmployerBadgeType.IT_ACCREDITATION }
                EmployerBadgeCardType.REVIEWS -> showReviewsBadge
                EmployerBadgeCardType.HR_RATING -> badges.any { it.type == EmployerBadgeType.HH_RATING }
                EmployerBadgeCardType.HR_BRAND -> badges.any { it.type == EmployerBadgeType.HR_BRAND } &&
                    !countryCodeSource.isDefaultCountry()
                EmployerBadgeCardType.LIVE_IN_COMPANY -> liveInCompanyAvailable
            }
        }

    /**
     * Orders types by their order value; because sortedWith is stable, types with equal order keep
     * enum declaration order.
     */
    private class EmployerBadgeCardTypeOrderComparator : Comparator<EmployerBadgeCardType> {
        override fun compare(a: EmployerBadgeCardType, b: EmployerBadgeCardType): Int =
            compareValues(a.order, b.order)
    }
}
