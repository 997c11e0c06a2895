/*
 * Adapts user, chat, deep-link and config services to PushDeps. Push paths are parsed with
 * java.net.URI and checked either against a fixed set of feature parsers or against the
 * marketplace parser. Chat pushes are recognised through the chat API. Authorization depends on
 * whether an applicant user is present.
 */
package ru.hh.android._mediator.push

import android.os.Bundle
import appconfig.AppFeatureConfig
import io.reactivex.Completable
import java.net.URI
import ru.hh.android._mediator.chat.CommonChatApi
import ru.hh.android.deep_link_processor.parser.marketplace.MentorMarketplaceDeepLinkParser
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.android.feature.root.ApplicantRootActivity
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureFacade
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.negotiation.call.facade.NegotiationCallFacade
import ru.hh.applicant.feature.push.facade.PushDeps
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class PushDepsImpl(
    private val userInteractor: UserInteractor,
    private val commonChatApi: CommonChatApi,
    private val mentorMarketplaceDeepLinkParser: MentorMarketplaceDeepLinkParser,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource
) : PushDeps {

    override val activityClass: Class<*>
        get() {
            return ApplicantRootActivity::class.java
        }

    override fun preload(): Completable {
        return userInteractor.refreshUser()
    }

    /**
     * The title resource comes from the push config on every read, so a changed config changes the
     * default title.
     */
    override val defaultTitle: String
        get() {
            return resourceSource.getString(appFeatureConfig.pushConfig().titleConfig().titleRes())
        }

    override fun isHandledInApp(bundle: Bundle): Boolean {
        return false
    }

    /**
     * URI.create throws IllegalArgumentException when a path has invalid syntax, so a malformed
     * path fails here instead of returning false. The result is true if any of the three parsers
     * can handle the uri. The check stops at the first match, so a link the payment parser accepts
     * never reaches the third parser.
     */
    override fun isDeepLinkSupported(path: String): Boolean {
        val uri = URI.create(path)
        return listOf<DeepLinkParser>(
            TordeZoLandingFeatureFacade().api().landingDeepLinkParser(),
            ServicePaymentFacade().api().paymentDeepLinkParser(),
            BeldeLiaInfoFeatureFacade().api().getDeepLinkParser()
        ).any { it.canHandle(uri) }
    }

    /**
     * Only the injected marketplace parser is asked here. A malformed path also throws from
     * URI.create.
     */
    override fun isFeatureLink(path: String): Boolean {
        val uri = URI.create(path)
        return mentorMarketplaceDeepLinkParser.isMarketplaceLink(uri)
    }

    override fun isAppPush(bundle: Bundle): Boolean {
        return commonChatApi.isPushFromChat(bundle)
    }

    override fun openNegotiationCall(negotiationId: String) {
        NegotiationCallFacade().api.openCallFlow(negotiationId)
    }

    override fun isAuthorized(): Boolean {
        return userInteractor.getApplicantUser() != null
    }
}
