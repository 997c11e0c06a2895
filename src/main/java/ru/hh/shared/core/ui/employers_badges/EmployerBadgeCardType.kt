package ru.hh.shared.core.ui.employers_badges

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * The cards about an employer that a vacancy or employer screen shows under its header: its reviews, its HR rating
 * and brand award, interviews about life in the company and its IT accreditation; [order] is the card's place in the
 * row, [icon] its picture.
 */
enum class EmployerBadgeCardType(val order: Int, @param:DrawableRes val icon: Int) {
    REVIEWS(0, R.drawable.employer_badge_reviews),
    HR_RATING(1, R.drawable.employer_badge_hr_rating),
    HR_BRAND(2, R.drawable.employer_badge_hr_brand),
    LIVE_IN_COMPANY(3, R.drawable.employer_badge_live_in_company),
    IT_ACCREDITATION(4, R.drawable.employer_badge_it_accreditation),
}
