/*
 * Maps each employer badge card type to a fixed string key; because the when has no else branch, a
 * new entry fails to compile until it gets a key.
 */
package employer.badge

import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType

internal fun EmployerBadgeCardType.toAnalyticsKey(): String {
    return when (this) {
        EmployerBadgeCardType.REVIEWS -> "OPEN_EMPLOYER"
        EmployerBadgeCardType.HR_RATING -> "EMPLOYER_RATING"
        EmployerBadgeCardType.HR_BRAND -> "HR_BRAND"
        // This key differs from the entry's own name.
        EmployerBadgeCardType.LIVE_IN_COMPANY -> "INSIDER_INTERVIEW"
        EmployerBadgeCardType.IT_ACCREDITATION -> "IT_ACCREDITATION"
    }
}
