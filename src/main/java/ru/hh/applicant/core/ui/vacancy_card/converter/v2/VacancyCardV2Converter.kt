/*
 * Turns one SmallVacancy into a VacancyCardCommonModel for a vacancy card. convert first builds
 * the shared common data (id, type, employer) and then hands it, together with the caller's flags,
 * to createCardUiModel. createCardUiModel gives each section of the card (header, employer, body,
 * buttons, click listeners, click model) to its own injected converter. The optional brand cover
 * is mapped on its own path. Analytics is not called while converting: it is captured in the
 * onBrandCoverShown lambda and runs only when the card later invokes it. The class holds no
 * mutable state of its own, so one instance can convert any number of items.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter.v2

import android.graphics.Color
import contacts.hasVisibleContacts
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardBodyUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardButtonsUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickListenersUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickModelUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardEmployerUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCover
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground.GradientBrandCoverBackground
import ru.hh.shared.core.model.vacancy.brand_cover.BrandCoverBackground.SolidBrandCoverBackground
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandScalableImageUiModel
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverLinearGradientUiModel
import ru.hh.shared.core.vacancy.card.brand_cover.model.BrandVacancyCoverUiModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonModel
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardUiModel
import toothpick.InjectConstructor

/**
 * Toothpick supplies the seven constructor dependencies through VacancyCardV2Converter__Factory.
 */
@InjectConstructor
class VacancyCardV2Converter(
    private val headerConverter: VacancyCardHeaderUiConverter,
    private val employerConverter: VacancyCardEmployerUiConverter,
    private val cardBodyConverter: VacancyCardBodyUiConverter,
    private val buttonsConverter: VacancyCardButtonsUiConverter,
    private val clickModelConverter: VacancyCardClickModelUiConverter,
    private val clickListenersConverter: VacancyCardClickListenersUiConverter,
    private val vacancyCardAnalytics: VacancyCardAnalytics,
) {

    /**
     * vacancyPosition defaults to -1 when the caller has no list position, and that value still
     * reaches the click model and the brand-cover analytics unchanged. hhtmSource is required,
     * while the three labels may be null. requestId is copied straight from item.requestDataModel.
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
        hhtmLabel: String? = null,
        sourceLabel: String? = null,
        hhtmFromLabel: String? = null,
        onVacancyCardShown: (vacancyId: String, hhtmLabel: String?, hhtmSource: String?) -> Unit,
    ) = VacancyCardCommonModel(
        vacancyCardUiModel = createCardUiModel(
            item = item,
            vacancyCommonData = VacancyCardCommonData(
                vacancyId = item.id,
                type = item.type,
                employer = buildEmployer(item),
            ),
            withoutMargin = withoutMargin,
            hasAuthData = hasAuthData,
            clickListener = clickListener,
            vacancyPosition = vacancyPosition,
            isResponseAvailable = responseIsEnabled,
            isContactsAvailable = contactButtonIsEnabled,
            isSnippetEnabled = isSnippetEnabled,
            onVacancyCardShown = onVacancyCardShown,
            hhtmSource = hhtmSource,
            hhtmLabel = hhtmLabel,
            hhtmFromLabel = hhtmFromLabel,
            sourceLabel = sourceLabel,
            onBrandCoverShown = {
                if (item.brandCover != null) {
                    // The lambda captures item, vacancyPosition and hhtmSource. The event
                    // therefore reports the values seen at conversion time. The null check runs
                    // each time the lambda is invoked, so a vacancy without a cover never sends
                    // the event.
                    vacancyCardAnalytics.trackBrandCoverShown(item.id, vacancyPosition, hhtmSource)
                }
            },
        ),
        brandCoverUiModel = item.brandCover?.toBrandCoverUiModel(),
        requestId = item.requestDataModel.requestId,
    )

    /**
     * responseIsEnabled and contactButtonIsEnabled arrive here renamed as isResponseAvailable and
     * isContactsAvailable, and only the buttons converter reads them. hhtmSource reaches only the
     * click listeners, while the three labels reach only the click model.
     */
    private fun createCardUiModel(
        item: SmallVacancy,
        vacancyCommonData: VacancyCardCommonData,
        withoutMargin: Boolean,
        hasAuthData: Boolean,
        clickListener: VacancyCardClickListener,
        vacancyPosition: Int,
        isResponseAvailable: Boolean,
        isContactsAvailable: Boolean,
        isSnippetEnabled: Boolean,
        hhtmSource: String,
        hhtmLabel: String?,
        hhtmFromLabel: String?,
        sourceLabel: String?,
        onVacancyCardShown: (vacancyId: String, hhtmLabel: String?, hhtmSource: String?) -> Unit,
        onBrandCoverShown: () -> Unit,
    ) = VacancyCardUiModel(
        vacancyId = item.id,
        withoutMargin = withoutMargin,
        isVacancyReadByApplicant = item.hasRead,
        vacancyCardHeaderUiModel = headerConverter.convert(item),
        vacancyCardEmployerUiModel = employerConverter.convert(item, item.area.name),
        vacancyCardBodyUiModel = cardBodyConverter.convert(item, isSnippetEnabled),
        vacancyStatusUiModel = buttonsConverter.convert(item, hasAuthData, isResponseAvailable, isContactsAvailable),
        vacancyCardClickListeners = clickListenersConverter.convert(item, clickListener, hhtmSource),
        vacancyCardClickModel = clickModelConverter.buildClickModel(item, vacancyCommonData, hhtmLabel = hhtmLabel, hhtmFromLabel = hhtmFromLabel, sourceLabel = sourceLabel, vacancyPosition = vacancyPosition),
        onVacancyCardShown = onVacancyCardShown,
        onBrandCoverShown = onBrandCoverShown,
    )

    /**
     * Most fields are copied from item.employer. contacts and personalDataResale come from the
     * vacancy itself. logoUrl is null when the employer has no logoUrls. contacts is null whenever
     * hasVisibleContacts() is false, even if the vacancy carries contacts.
     */
    private fun buildEmployer(item: SmallVacancy) = Employer(
        id = item.employer.id,
        name = item.employer.name,
        trusted = item.employer.isTrusted,
        blacklisted = item.employer.isBlacklisted,
        // contacts are passed on only when they may be shown
        contacts = item.contacts.takeIf { item.hasVisibleContacts() },
        badges = item.employer.badges,
        logoUrl = item.employer.logoUrls?.original,
        rating = item.employer.rating,
        accreditedItEmployer = item.employer.accreditedItEmployer,
        personalDataResale = item.personalDateResale,
    )

    private fun BrandCover.toBrandCoverUiModel(): BrandVacancyCoverUiModel {
        // The when covers the two background types and yields a pair of background color and
        // gradient. A solid background gives a parsed color and no gradient. A gradient background
        // gives its startColor (or null when absent) and a gradient whose stop positions are
        // divided by 100; for example, a stop at 25 becomes 0.25f. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse, and that exception propagates out
        // of convert.
        val (backgroundColor, gradient) = when (val d = background) {
            is SolidBrandCoverBackground -> Color.parseColor(d.color) to null
            is GradientBrandCoverBackground -> d.startColor?.let { Color.parseColor(it) } to BrandVacancyCoverLinearGradientUiModel(
                d.angle,
                d.colors.map { it.position / 100f to Color.parseColor(it.color) },
            )
        }

        // cover and logo are each null when the image or its scalableImage is missing. Otherwise
        // they carry the url, width and height unchanged.
        return BrandVacancyCoverUiModel(
            cover = image?.scalableImage?.let { BrandScalableImageUiModel(it.url, it.width, it.height) },
            logo = logo?.scalableImage?.let { BrandScalableImageUiModel(it.url, it.width, it.height) },
            backgroundColor = backgroundColor,
            backgroundGradient = gradient,
        )
    }

    private companion object
}
