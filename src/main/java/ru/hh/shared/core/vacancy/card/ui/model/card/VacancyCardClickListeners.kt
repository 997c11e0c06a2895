/*
 * Bundles the callbacks a vacancy card needs into one value that can be handed to Compose UI. The
 * constructor takes each handler as a lambda and keeps it private; getter properties hand six of
 * them back unchanged, so a card calls, say, responseClicked with the very lambda it was built
 * with. equals and hashCode are written by hand over all eight lambdas, so two bundles built from
 * the same lambda instances compare equal. empty() supplies one shared bundle whose handlers do
 * nothing.
 */
package ru.hh.shared.core.vacancy.card.ui.model.card

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer

@Immutable
class VacancyCardClickListeners(
    private val onVacancyCardClicked: (VacancyCardClickData) -> Unit,
    private val onVacancyCardLongClicked: (VacancyCardCommonData) -> Unit,
    private val onFavoriteIconClicked: (vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) -> Unit,
    private val onResponseClicked: (
        vacancyId: String,
        vacancyType: VacancyType?,
        responseUrl: String?,
        advContext: String?,
        vacancyUrl: String,
        vacancyName: String?,
        immediateRedirectVacancyId: String?,
        immediateRedirectUrl: String?,
        isFromRecommendedVacancy: Boolean,
        requestDataModel: RequestDataModel,
    ) -> Unit,
    private val onContactsClicked: (
        vacancyId: String,
        employer: Employer,
        advContext: String?,
        hhtmFromLabel: String?,
        hhtmSourceLabel: String?,
    ) -> Unit,
    private val onChatClicked: (List<ChatInfo>) -> Unit,
    private val onErrorCellClick: () -> Unit,
    private val onSkillsMatchShown: () -> Unit,
) {

    /**
     * Each getter returns the stored lambda itself on every read, not a wrapper, so repeated reads
     * stay equal by reference.
     */
    val vacancyCardClicked: (VacancyCardClickData) -> Unit get() = onVacancyCardClicked
    val favoriteIconClicked: (
        vacancyId: String,
        isFavorite: Boolean,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ) -> Unit get() = onFavoriteIconClicked
    val responseClicked: (
        vacancyId: String,
        vacancyType: VacancyType?,
        responseUrl: String?,
        advContext: String?,
        vacancyUrl: String,
        vacancyName: String?,
        immediateRedirectVacancyId: String?,
        immediateRedirectUrl: String?,
        isFromRecommendedVacancy: Boolean,
        requestDataModel: RequestDataModel,
    ) -> Unit get() = onResponseClicked
    val contactsClicked: (
        vacancyId: String,
        employer: Employer,
        advContext: String?,
        hhtmFromLabel: String?,
        hhtmSourceLabel: String?,
    ) -> Unit get() = onContactsClicked
    val chatClicked: (List<ChatInfo>) -> Unit get() = onChatClicked
    val skillsMatchShown: () -> Unit get() = onSkillsMatchShown

    /**
     * Lambdas are compared with their own equals, which for ordinary lambda objects is identity,
     * so bundles built from freshly created lambdas on each call are never equal even when the
     * bodies match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VacancyCardClickListeners) return false

        if (onVacancyCardClicked != other.onVacancyCardClicked) return false
        if (onVacancyCardLongClicked != other.onVacancyCardLongClicked) return false
        if (onFavoriteIconClicked != other.onFavoriteIconClicked) return false
        if (onResponseClicked != other.onResponseClicked) return false
        if (onContactsClicked != other.onContactsClicked) return false
        if (onChatClicked != other.onChatClicked) return false
        if (onErrorCellClick != other.onErrorCellClick) return false
        if (onSkillsMatchShown != other.onSkillsMatchShown) return false

        return true
    }

    /**
     * Combines all eight lambda hashes in the same order as equals, multiplying by 31 at each step
     * in wrapping Int arithmetic; for hashes 1 and 2 the first two steps give 1, then 31*1+2 = 33.
     * Covering the same fields as equals keeps equal bundles hashing alike.
     */
    override fun hashCode(): Int {
        var result = onVacancyCardClicked.hashCode()
        result = 31 * result + onVacancyCardLongClicked.hashCode()
        result = 31 * result + onFavoriteIconClicked.hashCode()
        result = 31 * result + onResponseClicked.hashCode()
        result = 31 * result + onContactsClicked.hashCode()
        result = 31 * result + onChatClicked.hashCode()
        result = 31 * result + onErrorCellClick.hashCode()
        result = 31 * result + onSkillsMatchShown.hashCode()
        return result
    }

    /**
     * Lists all eight handlers in constructor order, including the two that have no public getter.
     */
    override fun toString(): String {
        return "VacancyCardClickListeners(" +
            "onVacancyCardClicked=$onVacancyCardClicked, " +
            "onVacancyCardLongClicked=$onVacancyCardLongClicked, " +
            "onFavoriteIconClicked=$onFavoriteIconClicked, " +
            "onResponseClicked=$onResponseClicked, " +
            "onContactsClicked=$onContactsClicked, " +
            "onChatClicked=$onChatClicked, " +
            "onErrorCellClick=$onErrorCellClick, " +
            "onSkillsMatchShown=$onSkillsMatchShown" +
            ")"
    }

    companion object {
        /**
         * Built once with the companion object, so every caller of empty() gets this same
         * instance, and two empty bundles are equal through the identity check in equals.
         */
        private val EMPTY = VacancyCardClickListeners(
            onVacancyCardClicked = { /* NOP */ },
            onVacancyCardLongClicked = { /* NOP */ },
            onFavoriteIconClicked = { _, _, _, _ -> /* NOP */ },
            onResponseClicked = { _, _, _, _, _, _, _, _, _, _ -> /* NOP */ },
            onContactsClicked = { _, _, _, _, _ -> /* NOP */ },
            onChatClicked = { /* NOP */ },
            onErrorCellClick = { /* NOP */ },
            onSkillsMatchShown = { /* NOP */ },
        )

        /**
         * Any click on a card given this bundle does nothing.
         */
        fun empty(): VacancyCardClickListeners {
            return EMPTY
        }
    }
}
