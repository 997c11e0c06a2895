/*
 * Toothpick factory that assembles ActionCardsMiniDataSourceListProvider from twenty-one mini card
 * data sources, each resolved in the requesting scope. createInstance fetches them one after
 * another and hands them to the provider's constructor positionally, so the fetch order here is
 * tied to that constructor's parameter order. The resume, response, search and network-promotion
 * sources have factories of the same shape, so resolving them also pulls in ApplicantRepository,
 * ResumeDataSource, ActionCardsDeps and ResourceSource.
 */
package ru.hh.applicant.feature.action_cards.di.provider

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
import toothpick.Factory
import toothpick.Scope

internal class ActionCardsMiniDataSourceListProvider__Factory : Factory<ActionCardsMiniDataSourceListProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Nothing is built until every source is resolved; if resolving one throws, the exception leaves
   * createInstance and no provider is returned.
   */
  override fun createInstance(scope: Scope): ActionCardsMiniDataSourceListProvider {
    val targetScope = getTargetScope(scope)
    // The twenty-one positional arguments run from the evaluation-list source to the
    // interview-prep source; a new card source needs a new constructor parameter, a getInstance
    // line and an argument in the matching position.
    val param1 = targetScope.getInstance(EvaluationListCardDataSource::class.java)
    val param2 = targetScope.getInstance(ArticlesCardDataSource::class.java)
    val param3 = targetScope.getInstance(PartTimeCardDataSource::class.java)
    val param4 = targetScope.getInstance(VacanciesNearbyCardDataSource::class.java)
    // Four resume sources are fetched: first-create, blocked and completion together, and
    // resume-up after the last-search source. All four ask the scope for ResumeDataSource, and
    // first-create asks for ApplicantRepository as well.
    val param5 = targetScope.getInstance(ResumeFirstCreateCardDataSource::class.java)
    val param6 = targetScope.getInstance(ResumeBlockedCardDataSource::class.java)
    val param7 = targetScope.getInstance(ResumeCompletionCardDataSource::class.java)
    // Both response sources read the counter through getValidNegotiationCounter. The
    // first-response card needs new at exactly zero and the count card needs new above zero, so
    // for the same counter value at most one of them is non-empty.
    val param8 = targetScope.getInstance(ResponseFirstCardDataSource::class.java)
    val param9 = targetScope.getInstance(ResponseCountCardDataSource::class.java)
    val param10 = targetScope.getInstance(AutosearchEmptyCardDataSource::class.java)
    val param11 = targetScope.getInstance(AutosearchCounterCardDataSource::class.java)
    val param12 = targetScope.getInstance(LastSearchCardDataSource::class.java)
    val param13 = targetScope.getInstance(ResumeUpCardDataSource::class.java)
    val param14 = targetScope.getInstance(EmployersRatingCardDataSource::class.java)
    val param15 = targetScope.getInstance(MarketplaceKnowledgeDayCardDataSource::class.java)
    val param16 = targetScope.getInstance(KakDelaPollCardDataSource::class.java)
    val param17 = targetScope.getInstance(SetkaPromotionCardDataSource::class.java)
    val param18 = targetScope.getInstance(MarketplaceByProfCardDataSource::class.java)
    val param19 = targetScope.getInstance(MarketplaceBlackFridayCardSource::class.java)
    val param20 = targetScope.getInstance(NewYearCardDataSource::class.java)
    val param21 = targetScope.getInstance(SobesedingDataSource::class.java)
    return ActionCardsMiniDataSourceListProvider(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19, param20, param21)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Like the factories of its sources, this one reports no singleton or scope annotation.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
