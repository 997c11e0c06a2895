/*
 * Builds the loaded landing screen: a header from the promo block, plus a list of one card per
 * service package, the info section from ApplicantServiceLandingInfoUiConverter, and a closing FAQ
 * cell. Package cards carry a formatted price, per-option rows with include or exclude icons, and
 * a recommended badge driven by the first flag. Click lambdas forward to the listener model.
 * Theme-dependent images are chosen from the repository's dark-theme flag when convert runs.
 */
package ru.hh.applicant.feature.elvivo.landing.presentation.model.converter

import model.ApplicantServicePackage
import model.ApplicantServicePromo
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFullItem as ApplicantServiceLanding

import landingres.LandingStrings

import landingui.TordeZoLandingHeaderUi
import landingui.TordeZoLandingListenerModel
import landingui.TordeZoLandingUiState

import resource.Resource

import app.res.ResourceIds

import cells.base.BaseCell
import remote.image.theme.selectThemeUrl
import titles.TitleModel
import themeattrs.ThemeAttrs

import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceContentType
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFlagType
import ru.hh.applicant.feature.elvivo.landing.domain.mvi.TordeZoLandingFeature
import ru.hh.applicant.feature.elvivo.landing.presentation.cell.ApplicantServiceLandingFAQCell
import ru.hh.applicant.feature.elvivo.landing.presentation.cell.ApplicantServicePackageCell
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.IconCompoundCell
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellIcon
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import toothpick.InjectConstructor

@InjectConstructor
internal class TordeZoLandingUiDataConverter(
    private val res: ResourceSource,
    private val infoConverter: ApplicantServiceLandingInfoUiConverter,
    private val appThemeRepository: AppThemeRepository,
) {

    private fun createDataItems(
        item: ApplicantServiceLanding,
        listenerModel: TordeZoLandingListenerModel,
    ): List<BaseCell> {
        // The order sets the screen layout: packages first, then info cells (none when promo info
        // is null), and the FAQ cell always last.
        return buildList {
            addAll(getPackages(item, listenerModel))
            addAll(infoConverter.convert(item.promo.info))
            add(
                ApplicantServiceLandingFAQCell(
                    label = res.getString(LandingStrings.faqLabel),
                    onClick = { listenerModel.onFaqClick.invoke() }
                )
            )
        }
    }

    /**
     * The image URL is null when the promo has no image; title and subtitle pass through
     * unchanged.
     */
    private fun createPromoCell(promo: ApplicantServicePromo): TordeZoLandingHeaderUi {
        return TordeZoLandingHeaderUi(
            title = promo.title,
            description = promo.subtitle,
            imageUrl = promo.image?.selectThemeUrl(appThemeRepository.isDarkTheme())
        )
    }

    private fun createPackageOptions(pack: ApplicantServicePackage): List<BaseCell> {
        // Option ids are the constant plus the list index, for example
        // "ID_CELL_SERVICE_PACKAGE_OPTION0" for the first row, and they restart at 0 for each
        // package. Each row carries the whole package as its model.
        return pack.contents.mapIndexed { index, option ->
            IconCompoundCell(
                id = "${ID_CELL_SERVICE_PACKAGE_OPTION}$index",
                model = pack,
                icon = getOptionIcon(option.type),
                title = TitleModel.create(
                    title = option.name,
                    color = when (option.type) {
                        // Excluded options get the disabled text color to match their gray icon;
                        // other types keep the default color.
                        ApplicantServiceContentType.EXCLUDE ->
                            ThemeAttrs.disabledTextColor

                        else -> null
                    }
                ),
                separatorType = SeparatorType.NONE,
            )
        }
    }

    private fun getRecommendedLabel(
        flags: List<ApplicantServiceFlagType>,
    ): String? {
        // Only the first flag counts: a list starting with RECOMMENDED gives the label, while an
        // empty list or one with RECOMMENDED in second place gives null.
        return when (flags.firstOrNull() ?: ApplicantServiceFlagType.UNKNOWN) {
            ApplicantServiceFlagType.RECOMMENDED -> res.getString(LandingStrings.recommendedLabel)
            else -> null
        }
    }

    private fun getOptionIcon(type: ApplicantServiceContentType): CellIcon {
        // Included options show a green included icon, excluded ones a gray disabled excluded
        // icon, and UNKNOWN shows no icon.
        return when (type) {
            ApplicantServiceContentType.EXCLUDE -> CellIcon.ResourceIcon(
                drawableId = ResourceIds.excludedIcon,
                tintType = CellIcon.ResourceIcon.TintType.GRAY_DISABLED
            )

            ApplicantServiceContentType.INCLUDE -> CellIcon.ResourceIcon(
                drawableId = ResourceIds.includedIcon,
                tintType = CellIcon.ResourceIcon.TintType.GREEN
            )

            ApplicantServiceContentType.UNKNOWN -> CellIcon.Empty()
        }
    }

    private fun getPackages(
        item: ApplicantServiceLanding,
        listenerModel: TordeZoLandingListenerModel,
    ): List<BaseCell> {
        // isRecommended applies the same first-flag rule as getRecommendedLabel, so the highlight
        // and the badge text appear together. A null price leaves the price text null, and the
        // click lambda captures this package.
        return item.packages.map { serviceItem ->
            ApplicantServicePackageCell(
                price = serviceItem.price?.formatPrice(),
                title = serviceItem.name,
                options = createPackageOptions(pack = serviceItem),
                isRecommended = serviceItem.flags.firstOrNull() == ApplicantServiceFlagType.RECOMMENDED,
                label = getRecommendedLabel(flags = serviceItem.flags),
                onActionClick = { listenerModel.onPackageClick.invoke(serviceItem) },
            )
        }
    }

    /**
     * equals takes precedence over from, and only from goes through the "from" format
     * string. The currency symbol is appended after a space, e.g. an equals of 500 gives "500 "
     * followed by the symbol. If both are null, the result is null and no price is shown.
     */
    private fun ApplicantServicePrice.formatPrice(): String? = (equals
        ?: from?.let { res.getFormattedString(LandingStrings.priceFromFormat, it) })
        ?.let { "$it ${currency.getSymbolString()}" }

    /**
     * Both header and items read state.data.landing. Theme-dependent images reflect the theme at
     * the moment of this call, so a theme change only shows up after another convert.
     */
    fun convert(
        state: Resource.Success<TordeZoLandingFeature.State>,
        listenerModel: TordeZoLandingListenerModel,
    ): TordeZoLandingUiState.Data {
        return TordeZoLandingUiState.Data(
            header = createPromoCell(
                promo = state.data.landing.promo
            ),
            items = createDataItems(
                item = state.data.landing,
                listenerModel = listenerModel
            ),
        )
    }

    private companion object {
        private const val ID_CELL_SERVICE_PACKAGE_OPTION = "ID_CELL_SERVICE_PACKAGE_OPTION"
    }
}
