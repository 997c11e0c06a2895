package ru.hh.android.deep_link_processor.parser

import employer.reviews.deeplink.EmployerLeftReviewDeeplink
import employer.reviews.deeplink.RaldaZoEvaluationListDeeplink
import app.deeplinks.marketplace.applicantServiceCommands
import app.teldarex.deeplinks.TeldaRexDeepLinks
import dallenor.DalleNorDeepLinkHandler
import java.net.URI
import ru.hh.android.deep_link_processor.model.ChatIdDeepLink
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.android.deep_link_processor.model.GartaTraEditDeepLink
import ru.hh.android.deep_link_processor.model.LastSearchDeepLink
import ru.hh.android.deep_link_processor.model.LastSearchSectionDeepLink
import ru.hh.android.deep_link_processor.model.NegotiationInfoByResumeDeepLink
import ru.hh.android.deep_link_processor.model.NegotiationInfoDeepLink
import ru.hh.android.deep_link_processor.model.NegotiationZeroScreenDeepLink
import ru.hh.android.deep_link_processor.model.ResumeCreateDeepLink
import ru.hh.android.deep_link_processor.model.SuitableMainDeepLink
import ru.hh.android.deep_link_processor.model.UpdateAppDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsFacade
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.articles_list.facade.ArticlesListFacade
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.deeplinks.queryParameter
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import solrobex.ResumeNavigationScreen
import toothpick.InjectConstructor

/**
 * The site's links to the parts of the app that its home tabs hold: the favorites, the
 * negotiations, the resumes (the vacancy searches' links are [VacancySearchDeepLinkParser]'s); a vacancy's link, which opens the vacancy's screen; the last search, the
 * suitable vacancies, the job search status's edit and the skills verification methods; the user's company reviews or one of them; the paid services' list; a new resume's (the profile tab); a resume's key skills editor; the app's update (the new version's dialog); and the chat link that a chat notification opens the app with.
 * Also the favorites' autosearches page, the articles, the evaluation list, the career, the resume
 * auto-update dialog, and a response's link (a response push's), which opens the response's chat.
 */
@InjectConstructor
class DefaultDeepLinkParser : DeepLinkParser {

    override fun canHandle(uri: URI): Boolean =
        tabOf(uri.path) != null || linkOf(uri) != null || uri.path == DeepLinkType.NEGOTIATION_LIST.path ||
            vacancyIdOf(uri.path) != null
            || resumeIdOf(uri.path) != null

    override fun createDeepLink(uri: URI): DeepLink {
        if (uri.path == DeepLinkType.NEGOTIATION_LIST.path) return negotiationLinkOf(uri)
        linkOf(uri)?.let { return it(uri) }
        // A resume's link opens the resume over the profile tab, which holds the resume list.
        resumeIdOf(uri.path)?.let {
            val resume = ResumeNavigationScreen.ResumeProfileScreen(uri.toString(), fromResumeList = true)
            return CommandListDeepLink(RESUME_LABEL, listOf(DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab), DeepLinkNavigationCommand(resume)))
        }
        vacancyIdOf(uri.path)?.let { vacancyId ->
            val params = VacancyParams(
                vacancyId = vacancyId,
                hhtmLabel = HhtmLabel.create(HhtmContext.DEEPLINK, HhtmContext.DEEPLINK),
                requestDataModel = RequestDataModel.empty(),
            )
            return CommandListDeepLink(VACANCY_LABEL, listOf(DeepLinkNavigationCommand(NorleTecFacade().api.getVacancyScreen(params))))
        }
        val tab = requireNotNull(tabOf(uri.path)) { "Not a link of a home tab: $uri" }
        return CommandListDeepLink(uri.path.trim('/'), listOf(DeepLinkNavigationCommand(tab)))
    }

    /** The links that make their own deep link; the chat's own link is relative ("applicant/chat_internal?chatId=42"). */
    private val links: Map<String, (URI) -> DeepLink> = mapOf(
        DeepLinkType.LAST_SEARCH.path to { _ -> LastSearchDeepLink() },
        LAST_SEARCH_SECTION_PATH to { _ -> LastSearchSectionDeepLink() },
        DeepLinkType.SUITABLE.path to { _ -> SuitableMainDeepLink() },
        DeepLinkType.JOB_SEARCH_STATUS_EDIT.path to { _ -> GartaTraEditDeepLink() },
        DeepLinkType.SKILLS_VERIFICATION_METHODS.path to { _ -> DalleNorDeepLinkHandler() },
        DeepLinkType.EMPLOYER_REVIEW_EVALUATION_LIST.path to { _ -> RaldaZoEvaluationListDeeplink() },
        DeepLinkType.EMPLOYER_REVIEW_MINE_LIST.path to { uri -> EmployerLeftReviewDeeplink(uri.queryParameter(REVIEW_ID_PARAM)) },
        DeepLinkType.ELVIVO.path to { _ -> CommandListDeepLink(SERVICES_LABEL, applicantServiceCommands().orEmpty()) },
        DeepLinkType.CREATE_RESUME.path to { _ -> ResumeCreateDeepLink() },
        DeepLinkType.UPDATE_APP.path to { _ -> UpdateAppDeepLink() },
        DeepLinkType.RESUME_SKILLS.path to ::keySkillsLink,
        CHAT_INTERNAL_PATH to ::ChatIdDeepLink,
        DeepLinkType.AUTOSEARCH_LIST.path to { uri -> CommandListDeepLink(uri.path.trim('/'), listOf(DeepLinkNavigationCommand(HomeNavigationTarget.AutosearchList))) },
        DeepLinkType.ARTICLES.path to { _ -> CommandListDeepLink(ARTICLES_LABEL, listOf(DeepLinkNavigationCommand(ArticlesListFacade().api.createScreen()))) },
        DeepLinkType.EVALUATION_LIST.path to { _ -> RaldaZoEvaluationListDeeplink() },
        DeepLinkType.CAREER.path to { _ -> TeldaRexDeepLinks() },
        DeepLinkType.RESUME_AUTO_UPDATE_DIALOG.path to { _ ->
            CommandListDeepLink(AUTO_UPDATE_LABEL, listOf(DeepLinkNavigationCommand(TordeZoDialogsFacade().api.autoUpdateResumeDialog())))
        },
    )

    /**
     * A response's link ("?resume_id=1&response_id=2", a response push's) opens its chat, and one of a resume's response
     * to a vacancy ("?resume_id=1&vacancy_id=3") the chat of that response; [CHAT_ID_PARAM] names the chat when it is known.
     * Without them, the negotiations tab.
     */
    private fun negotiationLinkOf(uri: URI): DeepLink {
        val resumeId = uri.queryParameter(RESUME_ID_PARAM)
        val vacancyId = uri.queryParameter(VACANCY_ID_PARAM)
        val chatId = uri.queryParameter(CHAT_ID_PARAM)
        return uri.queryParameter(RESPONSE_ID_PARAM)?.let { NegotiationInfoDeepLink(it, chatId) }
            ?: if (resumeId != null && vacancyId != null) NegotiationInfoByResumeDeepLink(resumeId, vacancyId, chatId) else NegotiationZeroScreenDeepLink()
    }

    /** The key skills editor of the resume the link names ("/resume/key_skills?resume=42") over the profile tab. */
    private fun keySkillsLink(uri: URI): DeepLink = CommandListDeepLink(
        KEY_SKILLS_LABEL,
        listOfNotNull(
            DeepLinkNavigationCommand(HomeNavigationTarget.ProfileTab),
            uri.queryParameter(RESUME_PARAM)?.let { resumeId ->
                DeepLinkNavigationCommand(NavigationScreen.fromFragment {
                    ResumeKeySkillsFacade().api().createKeySkillsFragment(false, SyneVoOrigin.DeepLink, null).withResume(resumeId)
                })
            },
        ),
    )

    private fun linkOf(uri: URI): ((URI) -> DeepLink)? = links[uri.path?.let { "/" + it.trimStart('/') }]

    private fun tabOf(path: String?): HomeNavigationTarget? = when (path) {
        DeepLinkType.FAVORITE_LIST.path, FAVORITE_PATH -> HomeNavigationTarget.FavoritesTab
        DeepLinkType.RESUME_LIST.path -> HomeNavigationTarget.ProfileTab
        else -> null
    }

    /** A vacancy's link is the vacancy path and its numeric id ("/vacancy/42"). */
    private fun vacancyIdOf(path: String?): String? = path
        ?.takeIf { it.startsWith(DeepLinkType.VACANCY.path) }
        ?.removePrefix(DeepLinkType.VACANCY.path)
        ?.takeIf { id -> id.isNotEmpty() && id.all(Char::isDigit) }

    /** A resume's link is the resume path and its id ("/resume/abc12", "/applicant/resumes/abc12"). */
    private fun resumeIdOf(path: String?): String? = listOf(DeepLinkType.RESUME.path, DeepLinkType.RESUME_LIST.path + "/")
        .firstNotNullOfOrNull { prefix -> path?.takeIf { it.startsWith(prefix) }?.removePrefix(prefix)?.trimEnd('/') }
        ?.takeIf { id -> id.isNotEmpty() && id.all(Char::isLetterOrDigit) }

    private companion object {
        const val FAVORITE_PATH = "/favorite"
        const val RESUME_LABEL = "resume"
        /** The last search's link of the search section (a "/vacancy/last_search" link, as the resolver reads it). */
        const val LAST_SEARCH_SECTION_PATH = "/vacancy/last_search_section"
        const val CHAT_INTERNAL_PATH = "/applicant/chat_internal"
        /** The review that a link of the user's reviews opens ("/employer_review/mine?reviewId=7"); without it, their list. */
        const val REVIEW_ID_PARAM = "reviewId"
        const val VACANCY_LABEL = "vacancy"
        const val SERVICES_LABEL = "applicant_services"
        const val ARTICLES_LABEL = "articles"
        const val AUTO_UPDATE_LABEL = "resume_auto_update_dialog"
        const val RESUME_ID_PARAM = "resume_id"
        const val RESPONSE_ID_PARAM = "response_id"
        const val VACANCY_ID_PARAM = "vacancy_id"
        const val CHAT_ID_PARAM = "chat_id"
        const val KEY_SKILLS_LABEL = "resume_key_skills"
        /** The resume whose key skills a link opens. */
        const val RESUME_PARAM = "resume"
    }
}
