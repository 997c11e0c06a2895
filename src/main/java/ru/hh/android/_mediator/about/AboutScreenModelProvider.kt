/*
 * Builds the model for an about-the-app screen: an app info block plus a list of links and a list
 * of social network links. provideModel picks a link set by the configured screen type and, for
 * the multi-country type, by the current country code as well. It pairs that set with app info
 * taken from the feature config, resources and the application info service. Every link builder
 * starts with the same header and then asks the link factory for links with fixed addresses.
 * Nothing is cached, so each call rebuilds the whole model.
 */
package ru.hh.android._mediator.about

import aboutmodel.AboutScreenModel
import aboutmodel.AppInfo
import aboutmodel.ScreenLink
import aboutres.AboutStrings
import appconfig.AppFeatureConfig
import appres.AppStrings
import ru.hh.android.app_feature_config.model.AboutAppScreenType
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.about.facade.domain.AboutScreenLinkFactory
import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode
import toothpick.InjectConstructor

/**
 * Toothpick supplies the six constructor dependencies; the class only reads from them and keeps no
 * mutable state of its own.
 */
@InjectConstructor
class AboutScreenModelProvider(
    private val resourceSource: ResourceSource,
    private val countryCodeSource: CountryCodeRepository,
    private val applicationInfoService: ApplicationInfoService,
    private val aboutScreenLinkFactory: AboutScreenLinkFactory,
    private val packageSource: PackageSource,
    private val appFeatureConfig: AppFeatureConfig
) {

    @Suppress("ComplexMethod")
    fun provideModel(): AboutScreenModel {
        // The when is used as an expression and has no else branch, so a new AboutAppScreenType
        // value will not compile until it gets a branch here.
        val screenLinks = when (appFeatureConfig.getAboutAppScreenType()) {
            AboutAppScreenType.MULTI_COUNTRY -> buildMultiCountryLinks()
            AboutAppScreenType.BY -> buildByLinks()
            AboutAppScreenType.ZP -> buildZpLinks()
        }
        // Arguments are evaluated in order, so the links are already built when buildAppInfo runs;
        // ScreenLinks is unpacked into the model's two lists.
        return AboutScreenModel(
            appInfo = buildAppInfo(),
            links = screenLinks.links,
            socialNetworks = screenLinks.socialNetworkLinks,
        )
    }

    /**
     * Makes a fresh header on every call and reads the about_title string from resources each
     * time. Every link set puts this header first in its links list.
     */
    private fun buildAboutLink() = ScreenLink.Header(resourceSource.getString(AboutStrings.about_title))

    private fun buildMultiCountryLinks(): ScreenLinks {
        // The country code only matters for MULTI_COUNTRY. For example, BY here gets the RU set,
        // while buildByLinks is reached only through AboutAppScreenType.BY. Like the when above,
        // this one must cover every CountryCode value.
        val links = when (countryCodeSource.getCurrentCountryCode()) {
            CountryCode.AZ -> buildAzLinks()
            CountryCode.GE -> buildGeLinks()
            // UA, RU, OTHER and BY share one branch, so they get identical links.
            CountryCode.UA, CountryCode.RU, CountryCode.OTHER, CountryCode.BY -> buildRuLinks()
            CountryCode.KZ -> buildKzLinks()
            CountryCode.UZ -> buildUzLinks()
            CountryCode.KG -> buildKgLinks()
        }
        return links
    }

    /**
     * KZ set: the header, then info, agreement, policy and advertising links, and a single VK
     * social link.
     */
    private fun buildKzLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-echo.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink("jobs-echo.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-echo.example/article/25634"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-echo.example/article/950"),
            ),
            socialNetworkLinks = listOf(aboutScreenLinkFactory.createVkLink("vk.com/jobs_echo"))
        )
    }

    /**
     * Has the same shape as the KZ set but its own domain. The VK link is built before the list
     * and passed through the named uri parameter.
     */
    private fun buildKgLinks(): ScreenLinks {
        val vkLink = aboutScreenLinkFactory.createVkLink(uri = "vk.com/jobs_delta")
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-delta.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink("jobs-delta.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-delta.example/article/25634"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-delta.example/article/950"),
            ),
            socialNetworkLinks = listOf(vkLink)
        )
    }

    /**
     * UZ set: the same four links as KZ, plus two social links, VK followed by OK.
     */
    private fun buildUzLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-golf.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink("jobs-golf.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-golf.example/article/25634"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-golf.example/article/950"),
            ),
            socialNetworkLinks = listOf(
                aboutScreenLinkFactory.createVkLink(uri = "vk.com/jobs_golf"),
                aboutScreenLinkFactory.createOkLink(uri = "ok.ru/group/10000000000001")
            )
        )
    }

    /**
     * GE set: the usual four links and an empty social network list, so the screen gets no social
     * links for this country.
     */
    private fun buildGeLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-charlie.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink("jobs-charlie.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-charlie.example/article/25634"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-charlie.example/article/950"),
            ),
            socialNetworkLinks = listOf()
        )
    }

    /**
     * AZ set: the info link points to article 16627 instead of 28, and the social network list is
     * empty.
     */
    private fun buildAzLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-alpha.example/article/16627"),
                aboutScreenLinkFactory.createAgreementLink("jobs-alpha.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-alpha.example/article/25634"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-alpha.example/article/950"),
            ),
            socialNetworkLinks = listOf()
        )
    }

    /**
     * The RU set is the longest: the header plus six factory links. It adds personal data and
     * recommendation technologies links, and its advertising address carries a fragment.
     */
    private fun buildRuLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-foxtrot.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink("jobs-foxtrot.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-foxtrot.example/article/25634"),
                aboutScreenLinkFactory.createPersonalDataLink("jobs-foxtrot.example/article/personal_data"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-foxtrot.example/article/advmobile#russia"),
                aboutScreenLinkFactory.createRecommendationTechnologiesLink("jobs-foxtrot.example/article/recommendation_technologies"),
            ),
            socialNetworkLinks = listOf(
                aboutScreenLinkFactory.createVkLink("vk.com/jobs_foxtrot"),
                aboutScreenLinkFactory.createOkLink("ok.ru/jobs_foxtrot")
            )
        )
    }

    /**
     * Built only for the BY screen type. It uses its own policy article 29413 and an advertising
     * address with a fragment, plus one VK link.
     */
    private fun buildByLinks(): ScreenLinks {
        val socialNetworkLinks = listOf(aboutScreenLinkFactory.createVkLink("vk.com/jobs_bravo"))
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-bravo.example/article/16627"),
                aboutScreenLinkFactory.createAgreementLink("jobs-bravo.example/account/agreement"),
                aboutScreenLinkFactory.createPolicyLink("jobs-bravo.example/article/29413"),
                aboutScreenLinkFactory.createAdvertisingLink("jobs-bravo.example/article/advmobile#belarus"),
            ),
            socialNetworkLinks = socialNetworkLinks
        )
    }

    /**
     * Gets the icon resource and the app name resource from the feature config and resolves the
     * name to a string. It then adds the release info and the package name.
     */
    private fun buildAppInfo(): AppInfo {
        val appInfoConfig = appFeatureConfig.getAppInfoConfig()
        // The Pair is built and destructured at once, so iconId is the icon resource and nameId is
        // the name's string resource.
        val (iconId, nameId) = appInfoConfig.getIconRes() to appInfoConfig.getAppName().getStringRes()
        return AppInfo(
            iconId,
            resourceSource.getString(nameId),
            applicationInfoService.getReleaseInfo(),
            applicationInfoService.getPackageName() ?: resourceSource.getString(AppStrings.app_package),
        )
    }

    /**
     * ZP set: it has no advertising link, and its social links are VK and Telegram.
     */
    private fun buildZpLinks(): ScreenLinks {
        return ScreenLinks(
            links = listOf(
                buildAboutLink(),
                aboutScreenLinkFactory.createInfoLink("jobs-hotel.example/article/28"),
                aboutScreenLinkFactory.createAgreementLink(
                    "jobs-hotel.example/account/agreement",
                    OpenLinkMode.EXTERNAL,
                    false
                ),
                aboutScreenLinkFactory.createPolicyLink("jobs-hotel.example/article/25634"),
                aboutScreenLinkFactory.createPersonalDataLink("jobs-hotel.example/article/personal_data"),
                aboutScreenLinkFactory.createRecommendationTechnologiesLink("jobs-hotel.example/article/recommendation_technologies")
            ),
            socialNetworkLinks = listOf(
                aboutScreenLinkFactory.createVkLink("vk.com/jobs_hotel"),
                aboutScreenLinkFactory.createTelegramLink("t.me/jobs_hotel_chat")
            )
        )
    }

    /**
     * A plain class rather than a data class, so it has no value equality or copy. It only carries
     * the two lists from a builder to provideModel.
     */
    class ScreenLinks(
        val links: List<ScreenLink>,
        val socialNetworkLinks: List<ScreenLink>
    )
}
