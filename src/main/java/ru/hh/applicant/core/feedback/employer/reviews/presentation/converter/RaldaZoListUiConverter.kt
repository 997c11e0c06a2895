/*
 * Turns the employer-review feature state into a list cell, returning null unless the state is
 * loaded. For loaded data it puts an optional benefits card first, then the review cards, and adds
 * a count label and the all-reviews callback. In free-widget mode only the first review becomes a
 * rate card, and it is followed by a promo card whose type depends on the total review count.
 * Otherwise every review becomes a rate card. Review titles and dates come from the injected title
 * and date converters.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.feedback.employer.reviews.presentation.benefits.BenefitsCard
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.RaldaZoListCell
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.RaldaZoNewFreeWidgetCell
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.FreeWidgetCard
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.FreeWidgetCardClickListener
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.NewFreeCardListenerModel
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.RateCardCell
import ru.hh.applicant.core.feedback.employer.reviews.presentation.cells.RateCardClickListener
import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.model.feedback.employer.RaldaZoModel
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellModel
import ru.hh.shared.core.ui.design_system.molecules.cells.images.models.CellImage
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import cells.base.BaseCell
import toothpick.InjectConstructor
import resources.ReviewsWidgetPlurals
import resources.ReviewsWidgetStrings
import app.res.ResourceIds
import theme.ThemeAttrs
import titles.TitleModel

@InjectConstructor
class RaldaZoListUiConverter(
    private val resourceSource: ResourceSource,
    private val titleConverter: EmployerReviewTitleConverter,
    private val dateConverter: EmployerReviewDateConverter
) {
    /**
     * Listeners are only forwarded and nothing is invoked here; isMoreReviewAnswered is read from
     * the loaded state.
     */
    fun convert(
        state: RaldaZoFeature.RaldaZoState,
        rateCardClickListener: RateCardClickListener,
        onAllReviewsClick: () -> Unit,
        onBenefitsCardClick: () -> Unit,
        onBenefitsCardShown: () -> Unit,
        freeWidgetCardClickListener: FreeWidgetCardClickListener,
        raldaZoNewFreeCardListenerModel: NewFreeCardListenerModel
    ): BaseCell? = when (state) {
        is RaldaZoFeature.RaldaZoState.Loaded -> buildListCell(
            model = state.model,
            isMoreReviewAnswered = state.isMoreReviewAnswered,
            rateCardClickListener = rateCardClickListener,
            onAllReviewsClick = onAllReviewsClick,
            onBenefitsCardClick = onBenefitsCardClick,
            onBenefitsCardShown = onBenefitsCardShown,
            freeWidgetCardClickListener = freeWidgetCardClickListener,
            raldaZoNewFreeCardListenerModel = raldaZoNewFreeCardListenerModel
        )

        is RaldaZoFeature.RaldaZoState.Loading,
        is RaldaZoFeature.RaldaZoState.Error -> null
    }

    private fun buildListCell(
        model: RaldaZoModel,
        isMoreReviewAnswered: Boolean,
        rateCardClickListener: RateCardClickListener,
        onAllReviewsClick: () -> Unit,
        onBenefitsCardClick: () -> Unit,
        onBenefitsCardShown: () -> Unit,
        freeWidgetCardClickListener: FreeWidgetCardClickListener,
        raldaZoNewFreeCardListenerModel: NewFreeCardListenerModel
    ): RaldaZoListCell {
        val benefitsCard = buildBenefitsCard(model, onBenefitsCardClick, onBenefitsCardShown)
        val reviewCells = buildReviewCells(
            model = model,
            isMoreReviewAnswered = isMoreReviewAnswered,
            rateCardClickListener = rateCardClickListener,
            freeWidgetCardClickListener = freeWidgetCardClickListener,
            raldaZoNewFreeCardListenerModel = raldaZoNewFreeCardListenerModel
        )

        // listOfNotNull drops a missing benefits card, so the list then starts directly with the
        // review cells.
        return RaldaZoListCell(
            cells = listOfNotNull(benefitsCard) + reviewCells,
            countLabel = buildCountLabel(model),
            employerId = model.employerId,
            onActionCallback = onAllReviewsClick
        )
    }

    private fun buildBenefitsCard(
        model: RaldaZoModel,
        onBenefitsCardClick: () -> Unit,
        onBenefitsCardShown: () -> Unit
    ): BenefitsCard? {
        // No benefits means no card at all, rather than an empty card.
        if (model.benefits.isEmpty()) return null

        return BenefitsCard(
            benefits = model.benefits.take(3).map {
                CompoundCellModel(
                    it.id,
                    it,
                    CellImage.NetworkImage(
                        url = it.imageUrl.orEmpty(),
                        placeholder = CellImage.NetworkImage.Placeholder.LayeredResourceImage(
                            foreground = ResourceIds.benefit_placeholder_icon,
                            background = ThemeAttrs.placeholder_background,
                            backgroundShape = CellImage.NetworkImage.Placeholder.LayeredResourceImage.BackgroundShape.Circle,
                            tint = ThemeAttrs.placeholder_tint
                        )
                    ),
                    TitleModel.fromText(it.name, maxLines = 1),
                    null,
                    separatorType = SeparatorType.NONE,
                    highlight = true
                )
            },
            onBenefitsCardClick = onBenefitsCardClick,
            onBenefitsCardShown = onBenefitsCardShown
        )
    }

    private fun buildReviewCells(
        model: RaldaZoModel,
        isMoreReviewAnswered: Boolean,
        rateCardClickListener: RateCardClickListener,
        freeWidgetCardClickListener: FreeWidgetCardClickListener,
        raldaZoNewFreeCardListenerModel: NewFreeCardListenerModel
    ): List<BaseCell> = if (model.isFreeWidget) {
        // Free-widget mode needs at least one review, since first() throws on an empty list.
        listOf(
            toRateCard(model.reviews.first(), rateCardClickListener),
            buildFreeWidgetCard(
                model = model,
                isMoreReviewAnswered = isMoreReviewAnswered,
                freeWidgetCardClickListener = freeWidgetCardClickListener,
                raldaZoNewFreeCardListenerModel = raldaZoNewFreeCardListenerModel
            )
        )
    } else {
        // Outside free-widget mode every review is shown, in the model's order.
        model.reviews.map { toRateCard(it, rateCardClickListener) }
    }

    /**
     * Example: 3 reviews loaded out of 12 gives the plural template for 12, and a free widget with
     * 5 reviews in total gives the show-all string. Loading 12 of 12, or a free widget with one
     * review, gives an empty label.
     */
    private fun buildCountLabel(model: RaldaZoModel): String = if (model.reviews.size < model.reviewsCount && !model.isFreeWidget) {
        resourceSource.getQuantityString(
            ReviewsWidgetPlurals.app_metrika_reviews_count_template,
            model.reviewsCount,
            model.reviewsCount
        )
    } else if (model.isFreeWidget && model.reviewsCount > 1) {
        resourceSource.getString(ReviewsWidgetStrings.app_metrika_show_all_reviews)
    } else {
        ""
    }

    private fun buildFreeWidgetCard(
        model: RaldaZoModel,
        isMoreReviewAnswered: Boolean,
        freeWidgetCardClickListener: FreeWidgetCardClickListener,
        raldaZoNewFreeCardListenerModel: NewFreeCardListenerModel
    ): BaseCell = if (model.reviewsCount > 1) {
        // More than one review in total selects the new free-widget cell, which also receives
        // whether another review was answered; a single review gives the plain free-widget card.
        RaldaZoNewFreeWidgetCell(isMoreReviewAnswered, raldaZoNewFreeCardListenerModel)
    } else {
        FreeWidgetCard(freeWidgetCardClickListener)
    }

    /**
     * Builds a rate card from the resolved title, pros, rating and formatted date, and passes the
     * item itself along with the click listener.
     */
    private fun toRateCard(item: EmployerReviewItemModel, rateCardClickListener: RateCardClickListener) = RateCardCell(
        titleConverter.resolveTitle(item),
        item.pros,
        item.totalRating,
        dateConverter.formatDate(item.createdAt),
        item,
        rateCardClickListener
    )

    companion object
}
