/*
 * Builds fixed query-string fragments of the form "&type=<id>" that name each action card type.
 * Most values come from an ActionCardId label, and three marketplace values come from a profession
 * role group key.
 */
package ru.hh.applicant.feature.action_cards.data.utils

import ru.hh.applicant.core.model.applicant_service.ApplicantProfRoleGroup

object ActionCardTypeParams {
    /**
     * Starts with an ampersand, so each value can only be appended after a query string that
     * already has at least one parameter. It cannot begin a query on its own.
     */
    private const val TYPE_PARAM = "&type="

    /**
     * Each property is computed once, when the object is first accessed, by joining the prefix
     * with the card identifier's label. For example, a label abc yields &type=abc.
     */
    val partTimeType = "$TYPE_PARAM${ActionCardId.PART_TIME.label}"
    val articlesAndAdvicesType = "$TYPE_PARAM${ActionCardId.ARTICLES_AND_ADVICES.label}"
    val vacanciesNearbyType = "$TYPE_PARAM${ActionCardId.VACANCIES_NEARBY.label}"
    val resumeFirstCreateType = "$TYPE_PARAM${ActionCardId.RESUME_FIRST_CREATE.label}"
    val resumeCompletionType = "$TYPE_PARAM${ActionCardId.RESUME_COMPLETION.label}"
    val resumeBlockedType = "$TYPE_PARAM${ActionCardId.RESUME_BLOCKED.label}"
    val responseFirstType = "$TYPE_PARAM${ActionCardId.RESPONSE_FIRST.label}"
    val responseCounterType = "$TYPE_PARAM${ActionCardId.RESPONSE_COUNTER.label}"
    val autosearchEmptyType = "$TYPE_PARAM${ActionCardId.AUTOSEARCH_EMPTY.label}"
    val autosearchCounterType = "$TYPE_PARAM${ActionCardId.AUTOSEARCH_COUNTER.label}"
    val lastSearchType = "$TYPE_PARAM${ActionCardId.LAST_SEARCH.label}"
    val employersRatingType = "$TYPE_PARAM${ActionCardId.EMPLOYERS_RATING.label}"
    val evaluationListType = "$TYPE_PARAM${ActionCardId.EVALUATION_LIST.label}"
    val knowledgeDayType = "$TYPE_PARAM${ActionCardId.KNOWLEDGE_DAY.label}"
    val blackFridayType = "$TYPE_PARAM${ActionCardId.BLACK_FRIDAY.label}"
    val newYear2025Type = "$TYPE_PARAM${ActionCardId.NEW_YEAR_2025.label}"
    val sobesedingType = "$TYPE_PARAM${ActionCardId.SOBESEDING.label}"
    val kakDelaPollType = "$TYPE_PARAM${ActionCardId.KAK_DELA_POLL.label}"
    val setkaPromotionType = "$TYPE_PARAM${ActionCardId.SETKA_PROMOTION.label}"

    /**
     * These values do not come from ActionCardId. They insert a marketplace_ prefix before the
     * ApplicantProfRoleGroup key, so a key k yields &type=marketplace_k. The three values differ
     * only in the role group used.
     */
    val marketplaceItType = "${TYPE_PARAM}marketplace_${ApplicantProfRoleGroup.IT.key}"

    val marketplaceFinanceType = "${TYPE_PARAM}marketplace_${ApplicantProfRoleGroup.FINANCE.key}"

    val marketplaceSalesType = "${TYPE_PARAM}marketplace_${ApplicantProfRoleGroup.SALES.key}"

    private val teldaRexGrowthType = "$TYPE_PARAM${ActionCardId.CAREER_SKILLS_GROWTH.label}"
}
