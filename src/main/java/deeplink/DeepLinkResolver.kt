/*
 * Maps a deep link URL to a DeepLinkType by testing the URL's path against an ordered chain of
 * exact and prefix rules. Near the end it asks PushDeps about the whole URL. Anything unmatched or
 * unparsable falls back to UNKNOWN.
 */
package deeplink

import java.net.URI
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.push.facade.PushDeps

/**
 * Resolves a deep link URL to a [DeepLinkType].
 * Returns [DeepLinkType.UNKNOWN] when nothing matches or the URL can't be parsed.
 */
fun resolve(url: String, pushDeps: PushDeps): DeepLinkType {
    return try {
        val uri = URI.create(url)
        val path = uri.path

        if (path == "/applicant/resumes") return DeepLinkType.RESUME_LIST
        if (path.startsWith("/applicant/verify_phone")) return DeepLinkType.VERIFY_PHONE
        if (path.startsWith("/applicant/tinderlike_suitable")) return DeepLinkType.JOB_TINDER
        if (path.startsWith(DeepLinkType.SIDE_JOB_SELECT.path)) return DeepLinkType.SIDE_JOB_SELECT
        if (path == DeepLinkType.SIDE_JOB_SEARCH.path) return DeepLinkType.SIDE_JOB_SEARCH
        if (path == "/applicant/favorite_vacancies") return DeepLinkType.FAVORITE_LIST
        if (path == "/favorite") return DeepLinkType.FAVORITE_LIST
        if (path == "/nearby") return DeepLinkType.NEARBY
        if (path == "/applicant/negotiations") return DeepLinkType.NEGOTIATION_LIST
        if (path == "/search/vacancy") return DeepLinkType.SEARCH_VACANCY
        if (path == "/vacancies") return DeepLinkType.SEARCH_VACANCY
        // This exact rule runs before the "/applicant/resumes/" prefix further down. So
        // "/applicant/resumes/new" gives CREATE_RESUME while "/applicant/resumes/123" gives
        // RESUME. The plain "/applicant/resumes" is matched exactly above.
        if (path == "/applicant/resumes/new") return DeepLinkType.CREATE_RESUME
        if (path == "/applicant/articles") return DeepLinkType.ARTICLES
        if (path == "/auto_search_list") return DeepLinkType.AUTOSEARCH_LIST
        // The first match wins, so narrower prefixes must stay above broader ones.
        // "/vacancy/last_search/1" hits LAST_SEARCH here before the "/vacancy/" rule, and
        // "/resume/key_skills/5" hits RESUME_SKILLS before "/resume/".
        if (path.startsWith("/vacancy/last_search")) return DeepLinkType.LAST_SEARCH
        if (path.startsWith("/vacancy/suitable")) return DeepLinkType.SUITABLE
        if (path.startsWith("/vacancy/")) return DeepLinkType.VACANCY
        if (path.startsWith("/resume/key_skills")) return DeepLinkType.RESUME_SKILLS
        if (path.startsWith("/resume/")) return DeepLinkType.RESUME
        if (path.startsWith("/resume_auto_update_dialog")) return DeepLinkType.RESUME_AUTO_UPDATE_DIALOG
        if (path.startsWith("/applicant/resumes/")) return DeepLinkType.RESUME
        if (path == DeepLinkType.EMPLOYER_REVIEW_EVALUATION_LIST.path) return DeepLinkType.EMPLOYER_REVIEW_EVALUATION_LIST
        if (path == DeepLinkType.EMPLOYER_REVIEW_MINE_LIST.path) return DeepLinkType.EMPLOYER_REVIEW_MINE_LIST
        if (path == "/update_app") return DeepLinkType.UPDATE_APP
        if (path == DeepLinkType.EVALUATION_LIST.path) return DeepLinkType.EVALUATION_LIST
        if (path == DeepLinkType.JOB_SEARCH_STATUS_EDIT.path) return DeepLinkType.JOB_SEARCH_STATUS_EDIT
        // These two checks get the full URL, query included, and are reached only when no path
        // rule above matched. A URL whose path already matched keeps that path's type even if
        // PushDeps would accept it.
        if (pushDeps.isDeepLinkSupported(url)) return DeepLinkType.ELVIVO
        if (pushDeps.isFeatureLink(url)) return DeepLinkType.MARKETPLACE
        if (path.startsWith("/applicant/skill_verifications/methods")) return DeepLinkType.SKILLS_VERIFICATION_METHODS
        if (path == DeepLinkType.ADD_PHONE.path) return DeepLinkType.ADD_PHONE
        if (path == DeepLinkType.CAREER.path) return DeepLinkType.CAREER

        DeepLinkType.UNKNOWN
    } catch (e: Exception) {
        DeepLinkType.UNKNOWN
    }
}
