package ru.hh.applicant.feature.action_cards.domain.model

/**
 * The picture a card shows; the icons converter turns it into a drawable with its colours.
 */
enum class ActionCardIcon {
    PART_TIME,
    RESPONSE_FIRST,
    AUTOSEARCH_EMPTY,
    ARTICLES_AND_ADVICES,
    VACANCIES_NEARBY,
    RESUME_BLOCKED,
    EVALUATION_LIST,
    EMPLOYERS_RATING,
    RESUME_FIRST_CREATE,
    RESUME_UP_GREEN,
    RESUME_UP_GREY,
    BUBBLE_ROUND_DOUBLE,
    LAST_SEARCH,
    SETKA_PROMOTION,
    JOB_TINDER,
    KNOWLEDGE_DAY,
    MARKETPLACE,
    GH_ADD_SKILLS,
    CAREER_SKILLS_GROWTH,
    BLACK_FRIDAY,
    NEW_YEAR,
    SOBESEDING,
}
