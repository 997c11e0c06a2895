/*
 * Gathers every mini action card data source into one MiniCardDataSourceList so that Toothpick can
 * provide it as a single dependency. Toothpick injects each source into the constructor, and get
 * places them in a list in a fixed order of its own that differs from the parameter order. The
 * list and its wrapper are created anew on each get call, but they always hold the same injected
 * source instances. Adding a card source takes two edits: a new constructor parameter and a new
 * entry in the list inside get.
 */
package ru.hh.applicant.feature.action_cards.di.provider

import javax.inject.Provider
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSourceList
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchCounterCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.autosearch.AutosearchEmptyCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.employer_rating.EmployersRatingCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.evaluation_list.EvaluationListCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.info.ArticlesCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.info.PartTimeCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.info.VacanciesNearbyCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth.SobesedingDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.kak_dela.KakDelaPollCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace.MarketplaceBlackFridayCardSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace.MarketplaceByProfCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace.MarketplaceKnowledgeDayCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.marketplace.NewYearCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.ResponseCountCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.ResponseFirstCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume.ResumeBlockedCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume.ResumeCompletionCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume.ResumeFirstCreateCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume.ResumeUpCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.search.LastSearchCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.setka_promotion.SetkaPromotionCardDataSource
import toothpick.InjectConstructor

/**
 * Toothpick resolves all twenty-one constructor parameters when it builds this provider, so every
 * card source type must be bound or constructible in the scope. If any source cannot be resolved,
 * the provider cannot be created, even before get runs. The constructor order is irrelevant to the
 * result. The source list passed to MiniCardDataSourceList in get determines what the wrapper
 * holds.
 */
@InjectConstructor
internal class ActionCardsMiniDataSourceListProvider(
    private val evaluationListCardDataSource: EvaluationListCardDataSource,
    private val articlesCardSource: ArticlesCardDataSource,
    private val partTimeCardDataSource: PartTimeCardDataSource,
    private val vacanciesNearbyCardSource: VacanciesNearbyCardDataSource,
    private val resumeFirstCreateCardSource: ResumeFirstCreateCardDataSource,
    private val resumeBlockedCardSource: ResumeBlockedCardDataSource,
    private val resumeCompletionCardSource: ResumeCompletionCardDataSource,
    private val responseFirstCardDataSource: ResponseFirstCardDataSource,
    private val responseCountCardDataSource: ResponseCountCardDataSource,
    private val autosearchEmptyCardDataSource: AutosearchEmptyCardDataSource,
    private val autosearchCounterCardDataSource: AutosearchCounterCardDataSource,
    private val lastSearchCardDataSource: LastSearchCardDataSource,
    private val resumeUpCardDataSource: ResumeUpCardDataSource,
    private val employersRatingCardDataSource: EmployersRatingCardDataSource,
    private val knowledgeDayCardDataSource: MarketplaceKnowledgeDayCardDataSource,
    private val kakDelaPollCardDataSource: KakDelaPollCardDataSource,
    private val setkaPromotionCardDataSource: SetkaPromotionCardDataSource,
    private val marketplaceByProfCardDataSource: MarketplaceByProfCardDataSource,
    private val blackFridayCardSource: MarketplaceBlackFridayCardSource,
    private val newYearCardDataSource: NewYearCardDataSource,
    private val sobesedingDataSource: SobesedingDataSource,
) : Provider<MiniCardDataSourceList> {
    // Returns a list containing each of the twenty-one injected sources exactly once, starting
    // with articles and ending with the interview-preparation source. The order here is the only
    // order MiniCardDataSourceList receives. For example, evaluationListCardDataSource is the
    // first constructor parameter but sits fourteenth in this list. Because of that, reordering
    // this list is a real change for any consumer that walks the sources in order, while
    // reordering the parameters is not. A parameter left out of this list is still injected but
    // never reaches the wrapper.
    override fun get(): MiniCardDataSourceList = MiniCardDataSourceList(
        listOf(
            articlesCardSource,
            partTimeCardDataSource,
            vacanciesNearbyCardSource,
            resumeFirstCreateCardSource,
            resumeBlockedCardSource,
            resumeCompletionCardSource,
            responseFirstCardDataSource,
            responseCountCardDataSource,
            autosearchEmptyCardDataSource,
            autosearchCounterCardDataSource,
            lastSearchCardDataSource,
            resumeUpCardDataSource,
            employersRatingCardDataSource,
            evaluationListCardDataSource,
            kakDelaPollCardDataSource,
            setkaPromotionCardDataSource,
            knowledgeDayCardDataSource,
            marketplaceByProfCardDataSource,
            blackFridayCardSource,
            newYearCardDataSource,
            sobesedingDataSource,
        )
    )
}
