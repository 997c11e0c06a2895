package ru.hh.android.deep_link_processor

import android.content.Context
import database.AppDatabase
import java.net.URI
import logging.Logger
import rootactions.RootAction
import ru.hh.android.deep_link_processor.parser.ActionCardDeepLinkParser
import ru.hh.android.deep_link_processor.parser.AddPhoneDeepLinkParser
import ru.hh.android.deep_link_processor.parser.DefaultDeepLinkParser
import ru.hh.android.deep_link_processor.parser.VacancySearchDeepLinkParser
import ru.hh.android.deep_link_processor.parser.marketplace.MentorMarketplaceDeepLinkParser
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureFacade
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.hh_pro.info.facade.BeldeLiaInfoFeatureFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.VacancySearchStateConverter
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkAuthEvent
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkSource

/**
 * Opens the app's links: the first parser that knows a link makes its navigation commands, which
 * go to the root through the navigation bus. The commands wait until the home screen asks for
 * them the first time ([processDeepLinks]), so that a link the app was started with reaches the
 * tabs; after that each link is opened at once. A sign-in that a link asked for opens what waits
 * when it succeeds, and drops it when cancelled. The paid services' links (a service's landing, its payment, HH PRO's
 * page) are their features' parsers'; the vacancy searches' links take their search from their query.
 */
class ApplicantDeepLinkResolver(
    context: Context,
    vacancySearchStateConverter: VacancySearchStateConverter,
    private val defaultDeepLinkParser: DefaultDeepLinkParser,
    countryCodeRepository: CountryCodeRepository,
    private val mentorMarketplaceDeepLinkParser: MentorMarketplaceDeepLinkParser,
    private val actionCardDeepLinkParser: ActionCardDeepLinkParser,
    private val addPhoneDeepLinkParser: AddPhoneDeepLinkParser,
    appDatabase: AppDatabase,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    private val vacancySearchDeepLinkParser = VacancySearchDeepLinkParser(vacancySearchStateConverter)

    private val pendingCommands = mutableListOf<DeepLinkNavigationCommand>()
    private var isHomeReady = false

    /**
     * Gives whether the link is one of the app's; only then are its screens opened. [transform]
     * may change the parsed link (which of its commands to keep) before they are opened.
     */
    fun processDeepLink(
        deepLink: String,
        source: DeepLinkSource = DeepLinkSource.INTERNAL,
        transform: (DeepLink) -> DeepLink = { it },
    ): Boolean {
        val uri = runCatching { URI.create(deepLink) }.getOrNull() ?: return false
        val parser = findParser(uri) ?: return false
        Logger.tag(TAG).debug("Deep link from $source: $deepLink")
        open(transform(parser.createDeepLink(uri)).commands())
        return true
    }

    /**
     * Opens the screens of [navigationCommands] as a link of [source] with these commands would.
     */
    fun navigate(source: DeepLinkSource, navigationCommands: () -> List<DeepLinkNavigationCommand>) {
        Logger.tag(TAG).debug("Navigation from $source")
        open(navigationCommands())
    }

    private fun open(commands: List<DeepLinkNavigationCommand>) {
        val openNow = synchronized(pendingCommands) {
            pendingCommands.addAll(commands)
            isHomeReady
        }
        if (openNow) processDeepLinks()
    }

    /**
     * Opens the links that wait, in the order they came; from now on links open at once.
     */
    fun processDeepLinks() {
        val commands = synchronized(pendingCommands) {
            isHomeReady = true
            pendingCommands.toList().also { pendingCommands.clear() }
        }
        commands.forEach(::dispatch)
    }

    /**
     * Opens the help, as a link to it would.
     */
    fun processHelpDeepLink() {
        rootNavigationDispatcher.dispatch(RootAction.Help)
    }

    /**
     * Whether the link is one of the app's; nothing is opened.
     */
    fun canResolve(deepLink: String): Boolean {
        val uri = runCatching { URI.create(deepLink) }.getOrNull() ?: return false
        return findParser(uri) != null
    }

    private fun findParser(uri: URI) =
        listOf(mentorMarketplaceDeepLinkParser, actionCardDeepLinkParser, addPhoneDeepLinkParser, defaultDeepLinkParser)
            .firstOrNull { it.canHandle(uri) }
            ?: vacancySearchDeepLinkParser.takeIf { it.canHandle(uri) }
            ?: sequenceOf(
                { TordeZoLandingFeatureFacade().api().landingDeepLinkParser() },
                { ServicePaymentFacade().api().paymentDeepLinkParser() },
                { BeldeLiaInfoFeatureFacade().api().getDeepLinkParser() },
            ).map { it() }.firstOrNull { it.canHandle(uri) }

    fun onAuthEvent(event: DeepLinkAuthEvent) {
        when {
            event is DeepLinkAuthEvent.Success && applicantAuthInteractor.isAuthorized() -> processDeepLinks()
            else -> synchronized(pendingCommands) { pendingCommands.clear() }
        }
    }

    private fun dispatch(command: DeepLinkNavigationCommand) {
        when {
            command.target is HomeNavigationTarget -> rootNavigationDispatcher.navigate(command.target)
            command.newRootScreen -> rootNavigationDispatcher.replaceScreen(command.target)
            else -> rootNavigationDispatcher.openScreen(command.target)
        }
    }

    private companion object {
        const val TAG = "ApplicantDeepLinkResolver"
    }
}
