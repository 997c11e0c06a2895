/*
 * Turns a SmallVacancy into a vacancy card, either as a view-based cell (BaseCell) or as a Compose
 * model (CellModel). Each public entry point forwards its flags to one of two private builders,
 * and both builders take the same steps. They build VacancyCardCommonData with an Employer from
 * toEmployerModel, assemble the VacancyCardUiModel in createCardModel from six injected
 * sub-converters, and map the brand cover with convertBrandCover when the vacancy has one. The
 * brand-cover variants differ from the plain path only by passing a callback that reports the
 * cover impression to VacancyCardAnalytics. The class keeps no state between calls beyond its
 * injected collaborators.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import android.graphics.Color
import cells.base.BaseCell
import javax.inject.Inject
import cells.CellModel
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandScalableImageUiModel
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverLinearGradientUiModel
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardCell
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardUiComposeModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import contacts.hasVisibleContacts

class VacancyCardConverter @Inject constructor(
    private val headerConverter: VacancyCardHeaderUiConverter,
    private val employerConverter: VacancyCardEmployerUiConverter,
    private val cardBodyConverter: VacancyCardBodyUiConverter,
    private val buttonsConverter: VacancyCardButtonsUiConverter,
    private val clickModelConverter: VacancyCardClickModelUiConverter,
    private val clickListenersConverter: VacancyCardClickListenersUiConverter,
    private val vacancyCardAnalytics: VacancyCardAnalytics
) {

    /**
     * Maps the domain cover into its UI model. Images become scalable image models, and the
     * background becomes either a single color or a color plus a linear gradient. Color strings go
     * through Color.parseColor, which throws IllegalArgumentException on a string it cannot parse,
     * and the whole card conversion then fails with it.
     */
    private fun convertBrandCover(brandCover: BrandCover): BrandVacancyCoverUiModel {
        // The when yields a pair that is destructured into the two background fields. Only the
        // gradient branch can fill the gradient; the solid branch leaves it null.
        val (backgroundColor: Int?, backgroundLinearGradient: BrandVacancyCoverLinearGradientUiModel?) =
            when (val background = brandCover.background) {
                is BrandCoverBackground.SolidBrandCoverBackground -> {
                    // Solid background: the color is always set and there is no gradient.
                    Color.parseColor(background.color) to null
                }

                is BrandCoverBackground.GradientBrandCoverBackground -> {
                    // Gradient background: startColor is optional, so backgroundColor is null when
                    // it is absent. Stops keep their list order. For example, a stop at position
                    // 25 becomes 0.25f paired with its parsed color, and position 100 becomes
                    // 1.0f.
                    background.startColor?.let { Color.parseColor(it) } to BrandVacancyCoverLinearGradientUiModel(
                        angle = background.angle,
                        // percent values are turned into gradient stop fractions
                        gradientColors = background.colors.map {
                            (it.position.toFloat() / 100) to Color.parseColor(it.color)
                        }
                    )
                }
            }
        // Cover and logo are optional independently of each other. A missing image, or an image
        // without a scalableImage, leaves that field null instead of failing.
        return BrandVacancyCoverUiModel(
            cover = brandCover.image
                ?.scalableImage
                ?.let { BrandScalableImageUiModel(it.url, it.width, it.height) },
            logo = brandCover.logo
                ?.scalableImage
                ?.let { BrandScalableImageUiModel(it.url, it.width, it.height) },
            backgroundColor = backgroundColor,
            backgroundGradient = backgroundLinearGradient
        )
    }

    /**
     * Builds a view-based card through the same builder as the brand-cover variant but never
     * passes a brand-cover callback. A vacancy with a cover still gets its cover model, yet no
     * cover impression is reported. vacancyPosition defaults to -1 when the caller gives none.
     */
    fun convert(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int = -1,
        withoutMargin: Boolean = false,
        responseIsEnabled: Boolean = true,
        contactButtonIsEnabled: Boolean = true,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
    ): BaseCell = convertVacancyCardCell(
        item = item,
        clickListener = clickListener,
        hasAuthData = hasAuthData,
        vacancyPosition = vacancyPosition,
        withoutMargin = withoutMargin,
        responseIsEnabled = responseIsEnabled,
        contactButtonIsEnabled = contactButtonIsEnabled,
        isSnippetEnabled = isSnippetEnabled,
        hhtmSource = hhtmSource,
        onVacancyCardShown = onVacancyCardShown
    )

    /**
     * Builds a view-based card that also reports the brand cover impression when the vacancy has a
     * cover.
     */
    fun convertWithBrandCover(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int = -1,
        withoutMargin: Boolean = false,
        responseIsEnabled: Boolean = true,
        contactButtonIsEnabled: Boolean = true,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
    ): BaseCell {
        // Without a cover there is nothing to track, so no callback is passed and
        // onBrandCoverShown stays null in the UI model.
        return if (item.brandCover == null) {
            convertVacancyCardCell(
                item = item,
                clickListener = clickListener,
                hasAuthData = hasAuthData,
                vacancyPosition = vacancyPosition,
                withoutMargin = withoutMargin,
                responseIsEnabled = responseIsEnabled,
                contactButtonIsEnabled = contactButtonIsEnabled,
                isSnippetEnabled = isSnippetEnabled,
                hhtmSource = hhtmSource,
                onVacancyCardShown = onVacancyCardShown
            )
        } else {
            convertVacancyCardCell(
                item = item,
                clickListener = clickListener,
                hasAuthData = hasAuthData,
                vacancyPosition = vacancyPosition,
                withoutMargin = withoutMargin,
                responseIsEnabled = responseIsEnabled,
                contactButtonIsEnabled = contactButtonIsEnabled,
                isSnippetEnabled = isSnippetEnabled,
                hhtmSource = hhtmSource,
                onVacancyCardShown = onVacancyCardShown,
            ) {
                // This trailing lambda becomes onBrandCoverShown. It captures the id, position and
                // hhtmSource at conversion time, so a later call reports the values the card was
                // built with, for example position -1 if the caller left the default.
                vacancyCardAnalytics.trackBrandCoverShown(item.id, vacancyPosition, hhtmSource)
            }
        }
    }

    /**
     * Compose counterpart of convertWithBrandCover, with the same null check and the same tracking
     * callback; it returns the Compose model instead of a cell.
     */
    fun convertWithBrandCoverCompose(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int = -1,
        withoutMargin: Boolean = false,
        responseIsEnabled: Boolean = true,
        contactButtonIsEnabled: Boolean = true,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
    ): CellModel {
        return if (item.brandCover == null) {
            convertVacancyCardComposeModel(
                item = item,
                clickListener = clickListener,
                hasAuthData = hasAuthData,
                vacancyPosition = vacancyPosition,
                withoutMargin = withoutMargin,
                responseIsEnabled = responseIsEnabled,
                contactButtonIsEnabled = contactButtonIsEnabled,
                isSnippetEnabled = isSnippetEnabled,
                hhtmSource = hhtmSource,
                onVacancyCardShown = onVacancyCardShown
            )
        } else {
            convertVacancyCardComposeModel(
                item = item,
                clickListener = clickListener,
                hasAuthData = hasAuthData,
                vacancyPosition = vacancyPosition,
                withoutMargin = withoutMargin,
                responseIsEnabled = responseIsEnabled,
                contactButtonIsEnabled = contactButtonIsEnabled,
                isSnippetEnabled = isSnippetEnabled,
                hhtmSource = hhtmSource,
                onVacancyCardShown = onVacancyCardShown,
            ) {
                vacancyCardAnalytics.trackBrandCoverShown(item.id, vacancyPosition, hhtmSource)
            }
        }
    }

    /**
     * Shared builder for the view-based list. The card model and the common data are built once
     * and handed to the cell, so the cell and its shown callback read the same vacancy id and
     * request id.
     */
    private fun convertVacancyCardCell(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int,
        withoutMargin: Boolean,
        responseIsEnabled: Boolean,
        contactButtonIsEnabled: Boolean,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
        onBrandCoverShown: (() -> Unit)? = null,
    ): CardCellBase {
        // Common data carries the id, type and employer. It feeds the click model through
        // createCardModel and is also passed to the cell itself.
        val vacancyCommonData = VacancyCardCommonData(
            vacancyId = item.id,
            type = item.type,
            employer = item.toEmployerModel()
        )
        val vacancyCardUiModel = createCardModel(
            item = item,
            vacancyCommonData = vacancyCommonData,
            clickListener = clickListener,
            hasAuthData = hasAuthData,
            vacancyPosition = vacancyPosition,
            withoutMargin = withoutMargin,
            isResponseAvailable = responseIsEnabled,
            isContactsAvailable = contactButtonIsEnabled,
            isSnippetEnabled = isSnippetEnabled,
            hhtmSource = hhtmSource,
            onVacancyCardShown = onVacancyCardShown,
            onBrandCoverShown = onBrandCoverShown
        )

        // The cover is converted only when present; a null cover leaves the cell without one.
        val brandCoverVacancyUiModel = item.brandCover?.let { convertBrandCover(it) }
        return VacancyCardCell(vacancyCardUiModel, brandCoverVacancyUiModel, vacancyCommonData)
            .withOnShown {
                // On show, the request id is read from the click model that clickModelConverter
                // built. The wrapper made in createCardModel ignores the third argument here and
                // forwards its own hhtmSource instead.
                vacancyCardUiModel.onVacancyCardShown(
                    vacancyCardUiModel.vacancyId,
                    vacancyCardUiModel.vacancyCardClickModel.vacancyCardClickData.requestDataModel.requestId,
                    hhtmSource
                )
            }
    }

    /**
     * Same steps as convertVacancyCardCell, but for the Compose list and without withOnShown. The
     * shown and brand-cover callbacks reach the UI only through the VacancyCardUiModel. The common
     * data feeds only the click model and is not passed to the result.
     */
    private fun convertVacancyCardComposeModel(
        item: SmallVacancy,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int,
        withoutMargin: Boolean,
        responseIsEnabled: Boolean,
        contactButtonIsEnabled: Boolean,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
        onBrandCoverShown: (() -> Unit)? = null,
    ): VacancyCardUiComposeModel {
        val vacancyCommonData = VacancyCardCommonData(
            vacancyId = item.id,
            type = item.type,
            employer = item.toEmployerModel()
        )
        val vacancyCardUiModel = createCardModel(
            item = item,
            vacancyCommonData = vacancyCommonData,
            clickListener = clickListener,
            hasAuthData = hasAuthData,
            vacancyPosition = vacancyPosition,
            withoutMargin = withoutMargin,
            isResponseAvailable = responseIsEnabled,
            isContactsAvailable = contactButtonIsEnabled,
            isSnippetEnabled = isSnippetEnabled,
            hhtmSource = hhtmSource,
            onVacancyCardShown = onVacancyCardShown,
            onBrandCoverShown = onBrandCoverShown
        )

        val brandCoverVacancyUiModel = item.brandCover?.let { convertBrandCover(it) }
        return VacancyCardUiComposeModel(vacancyCardUiModel, brandCoverVacancyUiModel)
    }

    /**
     * Builds the employer for the common data from the vacancy's employer fields. logoUrl takes
     * only the original-size url and is null when logoUrls is null.
     */
    private fun SmallVacancy.toEmployerModel(): Employer {
        return Employer(
            id = employer.id,
            name = employer.name,
            trusted = employer.isTrusted,
            blacklisted = employer.isBlacklisted,
            // contacts are passed on only when the vacancy allows showing them
            contacts = contacts.takeIf { hasVisibleContacts() },
            badges = employer.badges,
            logoUrl = employer.logoUrls?.original,
            rating = employer.rating,
            accreditedItEmployer = employer.accreditedItEmployer,
            personalDataResale = personalDateResale
        )
    }

    /**
     * Assembles the card model by calling each sub-converter once per card: the header, the
     * employer with the area name as region, the body with the snippet flag, and the status
     * buttons with the auth and availability flags. It also builds listeners bound to
     * clickListener and hhtmSource, and the click model with the position. The shown callback is
     * wrapped so that its third argument is dropped and the hhtmSource given here is always
     * forwarded.
     */
    private fun createCardModel(
        item: SmallVacancy,
        vacancyCommonData: VacancyCardCommonData,
        clickListener: VacancyCardClickListener,
        hasAuthData: Boolean,
        vacancyPosition: Int,
        withoutMargin: Boolean,
        isResponseAvailable: Boolean,
        isContactsAvailable: Boolean,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        onVacancyCardShown: (vacancyId: String, requestId: String?, hhtmSource: String) -> Unit,
        onBrandCoverShown: (() -> Unit)? = null,
    ) = VacancyCardUiModel(
        vacancyId = item.id,
        withoutMargin = withoutMargin,
        isVacancyReadByApplicant = item.hasRead,
        vacancyCardHeaderUiModel = headerConverter.convert(item),
        vacancyCardEmployerUiModel = employerConverter.convert(item, regionName = item.area.name),
        vacancyCardBodyUiModel = cardBodyConverter.convert(item, isSnippetEnabled),
        vacancyStatusUiModel = buttonsConverter.convert(
            vacancy = item,
            hasAuthData = hasAuthData,
            isResponseAvailable = isResponseAvailable,
            isContactsAvailable = isContactsAvailable
        ),
        vacancyCardClickListeners = clickListenersConverter.convert(item, clickListener, hhtmSource),
        vacancyCardClickModel = clickModelConverter.buildClickModel(
            item = item,
            vacancyCommonData = vacancyCommonData,
            vacancyPosition = vacancyPosition
        ),
        onVacancyCardShown = { vacancyId, requestId, _ -> onVacancyCardShown(vacancyId, requestId, hhtmSource) },
        onBrandCoverShown = onBrandCoverShown
    )
}
