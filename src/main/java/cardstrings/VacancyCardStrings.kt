/*
 * Collects the vacancy card's string resource ids as plain Int values; callers resolve each id
 * against the app's resources to get its text.
 */
package cardstrings

import ru.hh.android.R

/**
 * String ids of the vacancy card.
 */
object VacancyCardStrings {
    val flyInFlyOutScheduleTag: Int = R.string.vacancy_card_fly_in_fly_out_schedule_tag
    val employerOnlineStatus: Int = R.string.vacancy_card_employer_online_status
    val premiumTag: Int = R.string.vacancy_card_premium_tag
    val skillsMatchTag: Int = R.string.vacancy_card_skills_match_tag
    /**
     * Paired texts for adding to and removing from favourites; the caller decides which one
     * applies.
     */
    val favoriteAdd: Int = R.string.vacancy_card_favorite_add
    val favoriteRemove: Int = R.string.vacancy_card_favorite_remove
    val responseButton: Int = R.string.vacancy_card_response_button
    val contactsButton: Int = R.string.vacancy_card_contacts_button
    val chatButton: Int = R.string.vacancy_card_chat_button
    val statusResponded: Int = R.string.vacancy_card_status_responded
    val statusInvited: Int = R.string.vacancy_card_status_invited
    val statusRejected: Int = R.string.vacancy_card_status_rejected
    val statusArchived: Int = R.string.vacancy_card_status_archived
    val hideBrandCover: Int = R.string.vacancy_card_hide_brand_cover
}
