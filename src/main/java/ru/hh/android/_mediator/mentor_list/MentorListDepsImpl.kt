/*
 * Routes the mentor list's actions. Mentor pages go to the root navigation dispatcher, and
 * application links go through openLink into the in-app web client. Application URLs are built by
 * mentorUrl on top of siteUrl, so they share the base URL from UriSourceDeps with the pre-sale
 * link. Alerts go to a new AlertFacade on each call. bannerConfig reads the remote flag each time
 * it is called, not once at construction.
 */
package ru.hh.android._mediator.mentor_list

import android.net.Uri
import deeplink.MarketplaceDeepLinkRoute
import io.reactivex.Observable
import presale.PreSaleConfig
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.facade.alert.AlertFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.Screen2
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import strings.StringIds
import toothpick.InjectConstructor

/**
 * The mentor list's mediator: a mentor opens on the app's mentor page; the application to one and
 * the pre-sale are the site's marketplace pages, opened in the app's browser; its alerts go through
 * the alert feature; the pre-sale banner shows while the remote setting turns it on.
 */
@InjectConstructor
class MentorListDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val uriSourceDeps: UriSourceDeps,
    private val remoteConfig: ApplicantRemoteConfig,
    private val resourceSource: ResourceSource,
) : MentorListDeps {

    /**
     * Any Screen2 the feature hands over is passed to the root dispatcher unchanged.
     */
    override fun openScreen(screen: Screen2) {
        rootNavigationDispatcher.navigate(screen)
    }

    /**
     * A tag block id that is present travels as one more utm entry under the key fromTagBlockId.
     * Map plus lets the right-hand pair win, so it replaces a utm entry with the same key. For
     * example, utm {s=1} with id x gives {s=1, fromTagBlockId=x}, and a null id leaves utm as it
     * is. The fourth PelveNorParams argument is always null here.
     */
    override fun openMentor(id: String, profText: String?, properties: List<String>, fromTagBlcId: String?, utm: Map<String, String>) {
        rootNavigationDispatcher.navigate(
            MarketplaceDeepLinkRoute.PelveNorRoute(
                PelveNorParams(id, profText, properties, null, utm + listOfNotNull(fromTagBlcId?.let { "fromTagBlockId" to it })),
            ),
        )
    }

    override fun openMentorApplication(
        id: String,
        profText: String?,
        properties: List<String>,
        promocode: String?,
        utm: Map<String, String>,
    ) {
        // profText becomes the purposeId parameter and the promocode is added as the last utm
        // entry. For example, id 42, profText p, properties [a, b], promocode PC and utm {s=1}
        // give /mentors/42/application with purposeId=p, categoryIds holding a and b joined by a
        // comma, then s=1, then promocode=PC.
        openLink(mentorUrl("$id/application", profText, properties, utm + listOfNotNull(promocode?.let { "promocode" to it })))
    }

    /**
     * Also the sink for openMentorApplication, so application pages open in the app's web client
     * rather than in an external browser.
     */
    override fun openLink(link: String) {
        rootNavigationDispatcher.navigate(RootNavigation.Destination.BrowserRoute(WebClientInitParams(link)))
    }

    /**
     * A new AlertFacade is made on every call. Results are read back separately through
     * observeAlertResults by request code.
     */
    override fun showAlert(alertParams: AlertParams) {
        AlertFacade().api.show(alertParams)
    }

    override fun observeAlertResults(requestCode: Int): Observable<AlertResult> =
        AlertFacade().api.observeAlertResult(requestCode)

    /**
     * The remote config is read on every call. When the flag is off, the no-argument PreSaleConfig
     * is returned.
     */
    override fun bannerConfig(): PreSaleConfig =
        if (remoteConfig.marketplacePreSaleConfig.isEnabled) {
            // Title from string resources, position 2, and the link under the same base URL as the
            // mentor pages, ending in /mentors/presale.
            PreSaleConfig(resourceSource.getString(StringIds.preSaleBannerTitle), PRE_SALE_POSITION, "${siteUrl()}/mentors/presale")
        } else {
            PreSaleConfig()
        }

    private fun mentorUrl(path: String, purposeId: String?, categoryIds: List<String>, query: Map<String, String>): String =
        Uri.parse("${siteUrl()}/mentors/$path").buildUpon().apply {
            purposeId?.let { appendQueryParameter("purposeId", it) }
            // An empty list adds no categoryIds parameter at all, rather than an empty one.
            categoryIds.takeIf { it.isNotEmpty() }?.let { appendQueryParameter("categoryIds", it.joinToString(",")) }
            // Keys already appended above are not checked, so a query entry named purposeId would
            // appear twice.
            query.forEach { (key, value) -> appendQueryParameter(key, value) }
        }.build().toString()

    private fun siteUrl(): String = "https://${uriSourceDeps.getBaseUrl()}"

    private companion object {
        /** The pre-sale banner follows the first mentors. */
        const val PRE_SALE_POSITION = 2
    }
}
