/*
 * Connects the web client feature to the applicant app by reporting which URLs are payment,
 * request, mentor, deep-link or resume-audit links, passing intents to the pingback sender, and
 * handing results and navigation to the root router and dispatcher. The URL checks share fixed
 * path and host lists in the companion object and match them by string prefix or substring.
 * sendRequest picks a check by request id, and most checks return true or null rather than false.
 * Authorization, auto-login tokens and URL parameters are delegated to injected helpers.
 */
package ru.hh.android._mediator.web_client

import android.content.Intent
import android.net.Uri
import androidx.annotation.AttrRes
import appconfig.AppFeatureConfig
import app.deeplink.DeepLinkRouter
import io.reactivex.Single
import java.net.URI
import banner.keys.AppKnowledgeDayKey
import banner.keys.BlackFriday2024Key
import banner.keys.NewYear2025Key
import experiments.facade.isEnabled
import linkrequests.DeepLinkRequestIds
import parsedlink.ParsedDeepLink
import checkpayment.CheckPaymentTrigger
import pingback.PingbackSender
import proinfo.ProInfoRequestIds
import requestcodes.RequestCodeIds
import app.resolver.ResolvedUri
import app.uri.UriResolver
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver
import ru.hh.android.deep_link_processor.parser.DefaultDeepLinkParser
import ru.hh.android.di.module.mediator.UserAutoLoginInteractor
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.feature.root.RootSmartRouter
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.android.new_di.DI
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.shared.core.autologin.utils.AutoLoginUrlBuilder
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.WebClientStrings
import toothpick.InjectConstructor
import uuid.UuidUrlParams

@InjectConstructor
class WebClientDepsImpl(
    private val pingbackSender: PingbackSender,
    private val authInteractor: ApplicantAuthInteractor,
    private val rootSmartRouter: RootSmartRouter,
    private val navigationDispatcher: RootNavigationDispatcher,
    private val autoLoginUrlBuilder: AutoLoginUrlBuilder,
    private val userAutoLoginInteractor: UserAutoLoginInteractor,
    private val resourceSource: ResourceSource,
    private val appFeatureConfig: AppFeatureConfig,
    private val applicantDeepLinkResolver: ApplicantDeepLinkResolver,
) : DeepLinkRouter {
    /**
     * The resolver is looked up in the app scope on every read, not stored.
     */
    private val uriResolver: UriResolver
        get() = DI.getAppScope().getInstance(UriResolver::class.java)

    private fun isRequestUrl(url: String): Boolean? {
        return try {
            val uri = URI.create(url)
            requestPaths.any { uri.path?.startsWith(it) == true }.takeIf { it }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun isPaymentLink(uri: Uri?): Boolean {
        // When the feature config disables deep links, no URI counts as a payment link.
        if (appFeatureConfig.isDeepLinkDisabled()) return false
        val path = uri?.path ?: return false
        // Paths are matched as prefixes, so "/article/findjob/123" matches "/article/findjob".
        // Hosts are searched anywhere in the full URI string, but only for URIs that have a path.
        return paymentPaths.any { path.startsWith(it) }
                || paymentHosts.any { uri.toString().contains(it) }
    }

    private fun isMentorsUrl(url: String): Boolean? {
        return try {
            // A URI with no path, such as "mailto:x", makes contains fail; the RuntimeException is
            // caught and gives null, just like a path without "/mentors".
            URI.create(url).path.contains("/mentors").takeIf { it }
        } catch (ex: RuntimeException) {
            null
        }
    }

    private fun parseDeepLink(url: String): ParsedDeepLink? {
        return try {
            // A new parser is built on each call. The result wraps the original string, not the
            // parsed URI, and is null when the parser declines it or the URL is malformed.
            val deepLinkParser = DefaultDeepLinkParser()
            val uri = URI.create(url)
            url.takeIf { deepLinkParser.canHandle(uri) }
                ?.let { ParsedDeepLink(it) }
        } catch (ex: RuntimeException) {
            null
        }
    }

    // The paths checked depend on which key is enabled; the link must also be resolvable.
    private fun isResumeAuditLink(url: String): Boolean? =
        (when {
            // Only the first enabled key is used, in this order: with NewYear2025Key and
            // AppKnowledgeDayKey both enabled, a URL containing only "applicant/services/findjob"
            // gives false, and then null.
            NewYear2025Key().isEnabled() -> mentorPaths.any { url.contains(it, ignoreCase = true) }
            AppKnowledgeDayKey().isEnabled() -> findJobPaths.any { url.contains(it, ignoreCase = true) }
            BlackFriday2024Key().isEnabled() -> url.contains("careers.example/mentors", ignoreCase = true)
            else -> false
        } && applicantDeepLinkResolver.canResolve(url))
            .takeIf { it }

    override fun handleIntent(intent: Intent) {
        pingbackSender.send(intent)
    }

    // Picks the check for the URL by the id of the request.
    override fun sendRequest(url: String, requestId: Int?): Any? =
        when (requestId) {
            // The result type depends on the branch, so the caller must know what each request id
            // returns. A null or unknown id falls through to the resume-audit check.
            RequestCodeIds.REQUEST_URL -> isRequestUrl(url)
            ProInfoRequestIds.HH_PRO_INFO -> BeldeLiaInfoFeatureFacade().getApi().parsePaymentResult(url)
            CheckPaymentTrigger.PAYMENT -> ServicePaymentFacade().getApi().handleUrl(url)
            RequestCodeIds.MENTORS -> isMentorsUrl(url)
            DeepLinkRequestIds.PARSE_DEEP_LINK -> parseDeepLink(url)
            else -> isResumeAuditLink(url)
        }

    @get:AttrRes
    override val themeColorAttr: Int
        get() = android.R.attr.colorPrimary

    override fun onResult(resultCode: Int?, result: Any?) {
        // A null result code skips sending a result, but the router still exits in both cases.
        resultCode?.let { rootSmartRouter.sendResult(it, result) }
        rootSmartRouter.exit()
    }

    override fun canHandleUri(uri: Uri?): Boolean = isPaymentLink(uri)

    override fun fetchContent(url: String): ResolvedUri? = uriResolver.resolve(Uri.parse(url))

    /**
     * Unlike canHandleUri, a match here also dispatches a payment route, so every call with a
     * payment URI starts navigation.
     */
    override fun isUriSupported(uri: Uri): Boolean =
        isPaymentLink(uri).also { enabled ->
            if (enabled) {
                navigationDispatcher.dispatch(
                    RootNavigation.Destination.PaymentRoute(uri)
                )
            }
        }

    /**
     * No request code has pending URLs.
     */
    override fun pendingRequests(requestCode: Int?): Set<String> = emptySet()

    /**
     * Read from resources on each access.
     */
    override val baseUrl: String
        get() = resourceSource.getString(WebClientStrings.base_url)

    override fun isAuthorized(): Boolean = authInteractor.isAuthorized()

    override fun loadAuthToken(): Single<String> = userAutoLoginInteractor.loadAuthToken()

    override fun appendUuidParam(url: String, orCreateUuid: String): String =
        UuidUrlParams.appendUuid(url, orCreateUuid)

    override fun appendKeyParam(url: String, key: String): String = autoLoginUrlBuilder.build(url, key)

    private companion object {
        val requestPaths = listOf(
            "/applicant/complete_resume/request/",
            "/applicant/career_consult/request/",
            "/applicant/interview_practice/request/",
        )

        // Prefixes checked against the URI path by isPaymentLink.
        val paymentPaths = listOf(
            "/article/expert_resume",
            "/article/findjob",
            "/article/career_consult",
            "/article/interview_practice",
            "/article/proforientation_promo",
            "/article/vacancy_summary",
            "/article/98",
            "/article/career_marathon",
            "/article/interview_practice_guide",
            "/article/resume_audit",
            "/applicant/services/findjob",
            "/expert_resume",
            "/career_consult",
            "/interview_practice",
            "/applicant-services/payment",
            "/applicant-services/services",
            "/mentors/",
            "/applicant/services/payment",
            "/applicant/complete_resume/payment",
            "/applicant/interview_practice/payment",
            "/applicant/career_consult/payment",
            "/applicant/proforientation/payment",
            "/applicant/vacancy_summary/payment",
            "/applicant/wantwork/payment",
        )
        // Substrings searched in the whole URI string.
        val paymentHosts = listOf("paysecure.ru/pay/", "yoomoney.ru")
        val findJobPaths = listOf(
            "applicant/services/findjob",
            "applicant-services/payment/RESUME_AUDIT",
        )
        // Unlike paymentPaths, these and findJobPaths are searched anywhere in the raw URL,
        // ignoring case.
        val mentorPaths = listOf("/mentors", "/applicant-services/payment/RESUME_AUDIT")
    }
}
