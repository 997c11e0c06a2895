/*
 * Lists the screens a deep link can open, each tied to a URL path. Several paths begin with
 * another entry's path. Under prefix matching, the shorter path would also take the longer one's
 * links unless the longer one is checked first.
 */
package ru.hh.applicant.core.model.deep_link

/**
 * The screens a deep link can open, each with the URL path it is recognised by (for the types
 * matched by prefix, the prefix).
 */
enum class DeepLinkType(val path: String) {
    RESUME_LIST("/applicant/resumes"),
    VERIFY_PHONE("/applicant/verify_phone"),
    JOB_TINDER("/applicant/tinderlike_suitable"),
    SIDE_JOB_SELECT("/applicant/side_job/select"),
    SIDE_JOB_SEARCH("/applicant/side_job/search"),
    FAVORITE_LIST("/applicant/favorite_vacancies"),
    NEARBY("/nearby"),
    NEGOTIATION_LIST("/applicant/negotiations"),
    SEARCH_VACANCY("/search/vacancy"),
    /**
     * This path starts with RESUME_LIST's path.
     */
    CREATE_RESUME("/applicant/resumes/new"),
    ARTICLES("/applicant/articles"),
    AUTOSEARCH_LIST("/auto_search_list"),
    LAST_SEARCH("/vacancy/last_search"),
    SUITABLE("/vacancy/suitable"),
    /**
     * /vacancy/ also begins LAST_SEARCH's and SUITABLE's paths, so matching on this prefix alone
     * would take those links too.
     */
    VACANCY("/vacancy/"),
    RESUME_SKILLS("/resume/key_skills"),
    /**
     * /resume/ likewise begins RESUME_SKILLS's path.
     */
    RESUME("/resume/"),
    RESUME_AUTO_UPDATE_DIALOG("/resume_auto_update_dialog"),
    EMPLOYER_REVIEW_EVALUATION_LIST("/employer_review/evaluation_list"),
    EMPLOYER_REVIEW_MINE_LIST("/employer_review/mine"),
    UPDATE_APP("/update_app"),
    EVALUATION_LIST("/applicant/evaluation_list"),
    JOB_SEARCH_STATUS_EDIT("/applicant/job_search_status/edit"),
    ELVIVO("/applicant/services"),
    MARKETPLACE("/marketplace"),
    SKILLS_VERIFICATION_METHODS("/applicant/skill_verifications/methods"),
    ADD_PHONE("/applicant/add_phone"),
    CAREER("/career"),
    UNKNOWN(""),
}
