package ru.hh.applicant.feature.employer_info.presentation.employer_info

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import cells.base.BaseCell
import employer.Employer
import employer.info.ui.BodyDescription
import employer.info.ui.EmployerBrandingDescriptionListenerModel
import employer.info.ui.EmployerInfoViewState
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.NewFreeCardListenerModel
import ru.hh.applicant.core.feedback.employer.reviews.presentation.converter.RaldaZoListUiConverter
import ru.hh.applicant.feature.employer_info.domain.aggregator.EmployerInfoAggregator
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.placeholder.toPlaceholderState
import toothpick.InjectConstructor

/**
 * The employer page as it shows: loading until the employer is loaded, the failure's placeholder when it failed,
 * else the employer (its logo, name, kind, city, site, the verified mark, its description in the web view, the button
 * to its open vacancies, loading while the page loads, and, for a signed-in applicant, the button to mark it as the employer they want to work for),
 * and its reviews' list while employer reviews are on ([reviewsListener] takes their taps).
 */
@InjectConstructor
internal class EmployerInfoUiConverter(
    private val raldaZoListUiConverter: RaldaZoListUiConverter,
) {

    fun convert(
        state: EmployerInfoAggregator.State,
        webViewProvider: EmployerWebViewProvider,
        listenerModel: EmployerBrandingDescriptionListenerModel,
        reviewsListener: EmployerReviewsListener? = null,
    ): EmployerInfoViewState {
        val info = state.employerInfo
        val employer = info.employer
        return when {
            employer == null && info.error != null -> EmployerInfoViewState.Error(info.error.toPlaceholderState())
            employer == null -> EmployerInfoViewState.EmployerInfoLoading()
            else -> EmployerInfoViewState.Data(
                topImageUrl = null,
                logoUrl = employer.logoUrl,
                isVerified = employer.isTrusted,
                companyName = employer.name,
                companyType = info.typeLabel,
                reviewsCell = state.reviews.toReviewsCell(reviewsListener),
                employerBadgeCards = Resource.Success(emptyList()),
                activeVacanciesButtonSpec = vacanciesButton(info.vacanciesCount ?: employer.openVacancies, info.isLoading),
                // The page was loaded with the complaint for a signed-in applicant, who may mark the employer as wished.
                wantToWorkButtonSpec = info.withComplaint.takeIf { it }
                    ?.let { ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.employer_info_want_to_work), icon = null), mode = ButtonSpec.Mode.Secondary) },
                bodyContent = employer.description.takeIf { it.isNotBlank() }?.let { description(employer, it, info.isLoading, listenerModel) },
                cityName = employer.address,
                website = employer.siteUrl,
                dreamJobSection = null,
                autoSearchInProgress = info.selectedAction == EmployerActionItem.SUBSCRIBE,
                webViewProvider = webViewProvider,
                similarEmployers = null,
            )
        }
    }

    private fun vacanciesButton(count: Int, isLoading: Boolean) = ButtonSpec(
        ButtonSpec.State(
            label = if (count > 0) {
                TextRes.fromPlural(R.plurals.employer_info_active_vacancies, count, count.toString())
            } else {
                TextRes.fromRes(R.string.employer_info_no_active_vacancies)
            },
            icon = null,
            enabled = count > 0,
            loading = isLoading,
        ),
        mode = ButtonSpec.Mode.Primary,
    )

    private fun description(
        employer: Employer,
        text: String,
        inProgress: Boolean,
        listenerModel: EmployerBrandingDescriptionListenerModel,
    ) = BodyDescription.HtmlBodyDescription(
        countryHost = employer.alternateUrl.orEmpty(),
        description = text,
        inProgress = inProgress,
        listenerModel = listenerModel,
        htmlTextFactory = ::html,
    )

    /** The description's page, in the text colour of the theme. */
    private fun html(contentColor: Color, body: String): String {
        val color = String.format("#%06X", contentColor.toArgb() and 0xFFFFFF)
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>body{margin:0;color:$color;font-family:sans-serif;}</style></head><body>$body</body></html>"
    }

    /** The reviews' list, once loaded with some, with the taps going to [listener]; none without one. */
    private fun RaldaZoFeature.RaldaZoState.toReviewsCell(listener: EmployerReviewsListener?): Resource<BaseCell> = when (this) {
        is RaldaZoFeature.RaldaZoState.Loading -> Resource.Loading()
        is RaldaZoFeature.RaldaZoState.Error -> Resource.Failure(error)
        is RaldaZoFeature.RaldaZoState.Loaded -> listener
            ?.takeIf { model.reviews.isNotEmpty() }
            ?.let {
                raldaZoListUiConverter.convert(
                    state = this,
                    rateCardClickListener = { item -> it.onReviewClick(item, model.reviews.indexOf(item)) },
                    onAllReviewsClick = it::onAllReviewsClick,
                    onBenefitsCardClick = { it.onBenefitsClick(model.benefits) },
                    onBenefitsCardShown = {},
                    freeWidgetCardClickListener = it::onFreeWidgetClick,
                    raldaZoNewFreeCardListenerModel = NewFreeCardListenerModel(it::onMoreReviewsClick),
                )
            }
            ?.let { Resource.Success(it) }
            ?: Resource.Empty
    }
}
