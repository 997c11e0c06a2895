/*
 * Builds the item list for the negotiations screen by merging the converted negotiation items with
 * banners. convert reads the aggregated state and builds each candidate banner through the create
 * functions. It then places them by the selected page. On ALL, the top banners come from
 * collectBanners, the study banner goes after the first discarded item, and withBanners may insert
 * the offer-accepted banner inside the list. On DISCARD, only discarded items are kept, with the
 * study banner after the first one; other pages get the items unchanged. Two experiment flags
 * change where the offer-accepted banner appears.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.converter

import strings.CommonStrings
import experiments.facade.isEnabled
import app.res.ResourceIds
import beldelia.isProBannerVisible
import app.beldelia.model.BeldeLiaState
import resource.Resource
import negotiationsdata.isGartaTraForbidding
import negotiationstrings.StringIds
import ru.hh.applicant.feature.negotiation.list.domain.mvi.ZennoToFeature
import ru.hh.applicant.feature.negotiation.list.experiment.AnAlrorixNegotiationsBExperiment
import ru.hh.applicant.feature.negotiation.list.experiment.AnAlrorixNegotiationsCExperiment
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import ru.hh.applicant.feature.negotiation.list.alrorix.domain.aggregator.NegotiationsAggregatorState
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.ListItem
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiClickListeners
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import ru.hh.shared.core.model.negotiation.NegotiationsState
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec.BannerActionSpec
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec.BannerButtonSpec
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec.BannerTextSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ui.theme2.AlrorixBaseColors
import toothpick.InjectConstructor

/**
 * Toothpick builds this class through its generated factory, which supplies NegotiationListDeps
 * from the requesting scope.
 */
@InjectConstructor
class NegotiationsListUiBannersConverter(
    private val deps: NegotiationListDeps,
) {
    /**
     * Returns a new list and leaves the input list as it is. Banners whose conditions fail are
     * simply absent, so the result can equal the input items when nothing applies. An empty input
     * on ALL can still yield the top banners alone.
     */
    fun convert(
        state: NegotiationsAggregatorState,
        negotiationsList: List<ListItem.Negotiation>,
        negotiationsListUiClickListeners: NegotiationsListUiClickListeners,
    ): List<ListItem> {
        val result = mutableListOf<ListItem>()
        val screenList = mutableListOf<ListItem>()

        // Index in negotiationsList of the first discarded item, or null when none is discarded. A
        // null value also switches off the study banner on both the ALL and DISCARD pages.
        val firstDiscardIndex = negotiationsList.firstOrNull { negotiation ->
            negotiation.status == NegotiationsState.DISCARD
        }?.let { negotiation ->
            negotiationsList.indexOf(negotiation)
        }
        // Profession links count only once they are loaded successfully; loading or failed states
        // give null, which hides the study banner.
        val professionsLinks = state.applicantInfo.careerInfo.professionLinks.let { resource ->
            if (resource is Resource.Success) resource.data else null
        }
        // coursesUrl serves only as a gate: the study banner needs it to be non-null, but the URL
        // itself is not put into the banner.
        val coursesUrl = professionsLinks?.coursesUrl

        // Built only when the applicant's offer is marked accepted, otherwise null; every later
        // placement step skips a null banner.
        val offerAcceptedBanner = state.applicantInfo.offerInfo.takeIf { it.isOfferAccepted }?.let {
            createOfferAcceptedBanner(
                onActionButtonClick = negotiationsListUiClickListeners.onOfferAcceptedActionClick,
                onPrimaryButtonClick = negotiationsListUiClickListeners.onOfferAcceptedPrimaryClick,
                onSecondaryButtonClick = negotiationsListUiClickListeners.onOfferAcceptedSecondaryClick,
            )
        }
        // The as? cast yields null for any state other than Data, so the chain below stops at
        // once.
        val stats = (state.zennoTo.state as? ZennoToFeature.State.Data)?.stats
        // Needs loaded stats, an inactive resume or beldeLia info, the ALL page and a job-search
        // status that forbids searching. If any check fails, there is no banner.
        val vacanciesStatsBanner = stats
            ?.takeIf { !it.isActive || it.beldeLiaInfo != null }
            ?.takeIf { state.pageInfo.selectedPage == NegotiationStatusPage.ALL }
            ?.takeIf { state.negotiations.isGartaTraForbidding() }
            ?.let { data ->
                val beldeLiaInfo = data.beldeLiaInfo
                // beldeLia info takes priority. If its banner is not visible, createBeldeLiaBanner
                // returns null and the stats banner is not shown instead.
                if (beldeLiaInfo != null) {
                    createBeldeLiaBanner(
                        beldeLiaInfo = beldeLiaInfo,
                        onClick = negotiationsListUiClickListeners.onBeldeLiaBannerClick
                    )
                } else {
                    createVacanciesStatsBanner(
                        onClick = negotiationsListUiClickListeners.onVacanciesStatsBannerClick
                    )
                }
            }
        // Immediately invoked lambda that gives null unless the response-more state marks the
        // banner visible.
        val responseMoreBanner = {
            if (state.responseMore.isBannerVisible) {
                createResponseMoreBanner(onActionButtonClick = negotiationsListUiClickListeners.onResponseMoreActionClick)
            } else {
                null
            }
        }()
        // Always built, but added only where the discard-index and courses-URL checks below pass.
        val studyWhileAtHomeBanner = createStudyWhileAtHomeBanner(
            onPrimaryButtonClick = negotiationsListUiClickListeners.onStudyWhileAtHomeButtonClick
        )
        when (state.pageInfo.selectedPage) {
            NegotiationStatusPage.ALL -> {
                // Top banners go first, ahead of every negotiation item, in the order
                // collectBanners returns them.
                result.addAll(
                    collectBanners(
                        vacanciesStatsBanner,
                        responseMoreBanner,
                        offerAcceptedBanner,
                    )
                )
                // Example: when the first discarded item is at index 1 of [a, b, c], screenList
                // becomes [a, b, study, c].
                if (firstDiscardIndex != null && coursesUrl != null) {
                    screenList.addAll(
                        insertStudyWhileAtHomeBanner(
                            banner = studyWhileAtHomeBanner,
                            negotiationsList = negotiationsList,
                            afterIndex = firstDiscardIndex
                        )
                    )
                } else {
                    screenList.addAll(negotiationsList)
                }

                // withBanners sees only screenList, so its indices count from the first
                // negotiation and not from the top banners already in result.
                result.addAll(
                    withBanners(
                        offerAcceptedBanner,
                        firstDiscardIndex,
                        screenList
                    )
                )
            }

            // Only discarded items are kept. A non-null firstDiscardIndex proves screenList is not
            // empty, so afterIndex 0 is in range. Example: [d1, d2, d3] becomes [d1, study, d2,
            // d3].
            NegotiationStatusPage.DISCARD -> {
                screenList.addAll(negotiationsList.filter { it.status == NegotiationsState.DISCARD })
                if (firstDiscardIndex != null && coursesUrl != null) {
                    result.addAll(
                        insertStudyWhileAtHomeBanner(
                            banner = studyWhileAtHomeBanner,
                            negotiationsList = screenList,
                            afterIndex = 0
                        )
                    )
                } else {
                    result.addAll(screenList)
                }
            }

            else -> result.addAll(negotiationsList)
        }
        return result
    }

    /**
     * Returns a copy with the banner placed right after position afterIndex; afterIndex + 1 must
     * not exceed the list size, or subList throws. Example: five items with afterIndex 1 give [0,
     * 1, banner, 2, 3, 4]. When afterIndex is the last index, the banner is appended. A null
     * banner yields a plain copy.
     */
    private fun insertStudyWhileAtHomeBanner(
        banner: ListItem?,
        negotiationsList: List<ListItem>,
        afterIndex: Int,
    ): List<ListItem> = mutableListOf<ListItem>().apply {
        if (negotiationsList.size == afterIndex + 1) {
            addAll(negotiationsList)
            banner?.let(::add)
        } else {
            val (before, after) = negotiationsList.subList(0, afterIndex + 1) to
                    negotiationsList.subList(afterIndex + 1, negotiationsList.size)
            addAll(before)
            banner?.let(::add)
            addAll(after)
        }
    }

    // Places the offer-accepted banner inside the list, depending on its size and on the first discarded item.
    private fun withBanners(
        offerAcceptedBanner: ListItem?,
        firstDiscardIndex: Int?,
        oldItemsList: List<ListItem>,
    ): List<ListItem> = mutableListOf<ListItem>().apply {
        addAll(oldItemsList)
        // Without the C experiment, the copy is returned unchanged and the offer-accepted banner
        // stays out of the list body. The branches are checked in order, and only the first match
        // applies.
        if (AnAlrorixNegotiationsCExperiment.isEnabled()) {
            when {
                // Example: with the first discard at 2, a list of five items gets the banner at
                // its end, and a list of six or more gets it at index 5.
                isFirstDiscardAtTwo(this, firstDiscardIndex) -> {
                    addOfferAcceptedBanner(this, offerAcceptedBanner)
                }

                // Four or more items: the banner is inserted after the third negotiation, as done
                // in insertBannerAfterNegotiations.
                hasEnoughItems(this) -> {
                    offerAcceptedBanner?.let { insertBannerAfterNegotiations(this, it) }
                }

                // One to three items: the banner is appended at the end; an empty list stays
                // empty.
                isNotEmpty() -> {
                    offerAcceptedBanner?.let(::add)
                }
            }
        }
    }

    /**
     * listOfNotNull drops banners that were not built. Under the B experiment, the offer-accepted
     * banner sits between the stats and response-more banners; otherwise it is left out of the top
     * block.
     */
    private fun collectBanners(
        vacanciesStatsBanner: ListItem?,
        responseMoreBanner: ListItem?,
        offerAcceptedBanner: ListItem?,
    ): List<ListItem> = if (AnAlrorixNegotiationsBExperiment.isEnabled()) {
        listOfNotNull(
            vacanciesStatsBanner,
            offerAcceptedBanner,
            responseMoreBanner,
        )
    } else {
        listOfNotNull(
            vacanciesStatsBanner,
            responseMoreBanner
        )
    }

    /**
     * Key, icon and texts are fixed; only the click handler varies.
     */
    private fun createVacanciesStatsBanner(onClick: () -> Unit) =
        ListItem.CustomBannerCard(
            key = "vacancies_stats_banner",
            iconSpec = IconSpec(
                iconRes = AlrorixTheme.icons.viewsIcon,
                tint = ComponentIconStyle.Accent,
            ),
            title = CellSpec.Content.TextSpec(
                text = TextRes.fromRes(StringIds.vacanciesStatsBannerTitle),
            ),
            subtitle = CellSpec.Content.TextSpec(
                text = TextRes.fromRes(StringIds.vacanciesStatsBannerDescription),
            ),
            onClick = onClick
        )

    /**
     * Returns null when the beldeLia banner should be hidden.
     */
    private fun createBeldeLiaBanner(
        beldeLiaInfo: BeldeLiaState.Available,
        onClick: () -> Unit,
    ) = if (beldeLiaInfo.isProBannerVisible) {
        ListItem.CustomBannerCard(
            key = "hh_pro_banner",
            iconSpec = IconSpec(
                iconRes = AlrorixTheme.icons.beldeLiaIcon,
                tint = ComponentIconStyle.Normal,
            ),
            title = CellSpec.Content.TextSpec(
                text = TextRes.fromRes(StringIds.beldeLiaBannerTitle)
            ),
            subtitle = CellSpec.Content.TextSpec(
                text = TextRes.fromRes(StringIds.beldeLiaBannerDescription)
            ),
            onClick = onClick,
        )
    } else {
        null
    }

    /**
     * Carries both buttons plus the action control, each wired to its own callback. Its Secondary
     * background and Static400 corners match the study banner.
     */
    private fun createOfferAcceptedBanner(
        onActionButtonClick: () -> Unit,
        onPrimaryButtonClick: () -> Unit,
        onSecondaryButtonClick: () -> Unit,
    ): ListItem.Banner = ListItem.Banner(
        key = ListItem.Key.IS_OFFER_ACCEPTED.value,
        bannerSpec = BannerSpec(
            headerTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.offerAcceptedBannerTitle),
                style = MTextSpec.Style.Primary
            ),
            descriptionTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.offerAcceptedBannerDescription),
                style = MTextSpec.Style.Primary
            ),
            cardSpec = CardSpec(backgroundStyle = ComponentBackgroundStyle.Secondary, borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)),
            actionSpec = BannerActionSpec(
                contentDescription = TextRes.fromRes(CommonStrings.bannerActionText),
            ),
            firstButtonSpec = BannerButtonSpec(
                mode = ButtonSpec.Mode.Primary,
                label = TextRes.fromRes(StringIds.offerAcceptedBannerPrimaryButton),
                style = ButtonSpec.Style.Accent
            ),
            secondButtonSpec = BannerButtonSpec(
                mode = ButtonSpec.Mode.Secondary,
                label = TextRes.fromRes(StringIds.offerAcceptedBannerSecondaryButton),
                style = ButtonSpec.Style.Accent
            )
        ),
        onActionButtonClick = onActionButtonClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick
    )

    /**
     * Carries no buttons, only the action control, on an AccentSecondary card.
     */
    private fun createResponseMoreBanner(onActionButtonClick: () -> Unit) = ListItem.Banner(
        key = ListItem.Key.RESPONSE_MORE.value,
        bannerSpec = BannerSpec(
            headerTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.responseMoreBannerTitle),
            ),
            descriptionTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.responseMoreBannerDescription),
            ),
            cardSpec = CardSpec(backgroundStyle = ComponentBackgroundStyle.AccentSecondary, borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)),
            actionSpec = BannerActionSpec(
                contentDescription = TextRes.fromRes(CommonStrings.bannerActionText),
            ),
        ),
        onActionButtonClick = onActionButtonClick,
    )

    /**
     * Has one primary button and no action control, so only the primary callback is set.
     */
    private fun createStudyWhileAtHomeBanner(onPrimaryButtonClick: () -> Unit) = ListItem.Banner(
        key = ListItem.Key.STUDY_WHILE_AT_HOME.value,
        bannerSpec = BannerSpec(
            headerTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.studyWhileAtHomeBannerTitle),
            ),
            descriptionTextSpec = BannerTextSpec(
                text = TextRes.fromRes(StringIds.studyWhileAtHomeBannerDescription),
            ),
            cardSpec = CardSpec(backgroundStyle = ComponentBackgroundStyle.Secondary, borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)),
            firstButtonSpec = BannerButtonSpec(
                mode = ButtonSpec.Mode.Primary,
                label = TextRes.fromRes(StringIds.studyWhileAtHomeBannerButton),
                style = ButtonSpec.Style.Accent
            )
        ),
        onPrimaryButtonClick = onPrimaryButtonClick,
    )

    /**
     * Reading list[2] needs at least three items, and withBanners ensures four. If the third slot
     * is not a Banner, the offer banner goes right after the third negotiation. If it is a Banner
     * (the study banner after a first discard at index 1), the offer banner goes at index 4.
     * Example: [n0, n1, S, n2, n3] becomes [n0, n1, S, n2, O, n3].
     */
    private fun insertBannerAfterNegotiations(
        list: MutableList<ListItem>,
        offerAcceptedBanner: ListItem,
    ) {
        when (list[2]) {
            !is ListItem.Banner -> list.add(
                index = indexOfThirdNegotiation(list) + 1,
                offerAcceptedBanner
            )

            else -> list.add(4, offerAcceptedBanner)
        }
    }

    /**
     * Called only with five or more items. With exactly five, the banner is appended; with six or
     * more, it goes at index 5, which is then in range. A null banner adds nothing.
     */
    private fun addOfferAcceptedBanner(
        list: MutableList<ListItem>,
        offerAcceptedBanner: ListItem?,
    ) {
        if (list.lastIndex == 4) {
            offerAcceptedBanner?.let(list::add)
        } else {
            offerAcceptedBanner?.let { list.add(5, offerAcceptedBanner) }
        }
    }

    /**
     * Gives the position of the third Negotiation within the mixed list. With fewer than three
     * negotiations it returns 0, so the caller inserts at index 1.
     */
    private fun indexOfThirdNegotiation(list: List<ListItem>): Int {
        return list.filterIsInstance<ListItem.Negotiation>().getOrNull(2)?.let(list::indexOf) ?: 0
    }

    /**
     * True for four or more items.
     */
    private fun hasEnoughItems(list: List<ListItem>) = list.lastIndex > 2

    /**
     * Needs five or more items and the first discard at index 2 of the negotiation list.
     */
    private fun isFirstDiscardAtTwo(
        list: MutableList<ListItem>,
        firstDiscardIndex: Int?,
    ) = firstDiscardIndex == 2 && list.lastIndex > 3

    private companion object
}
