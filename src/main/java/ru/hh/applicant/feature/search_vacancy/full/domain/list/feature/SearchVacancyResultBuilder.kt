/*
 * Turns one page of vacancy search results into the list the result screen shows, mixing in hints,
 * ads, search corrections, an employers header, a career cell or banner and a competitor-vacancies
 * block. build only decorates a loaded page and passes any other pagination state through
 * unchanged. The steps run as a chain of list extensions in a fixed order. Hints and ads are
 * placed by counting visible vacancies, the corrections and employers header are pushed to the
 * top, and the career and competitor items are placed after the n-th visible vacancy of the list
 * built so far.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature

import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import experiments.AlrorixExperiment
import location.optional.Optional as Optional
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import pagination.toLoadableValue
import resource.Resource
import ru.hh.applicant.core.model.search.SearchCorrector
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import app.postback.withPostbackFlag
import ru.hh.applicant.feature.search_vacancy.full.domain.branding.CompetitorVacanciesFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.hint.Hint
import searchresult.AdItem
import searchresult.CareerBannerItem
import searchresult.CareerCellItem
import searchresult.CompetitorVacanciesItem
import searchresult.Employers
import searchresult.EmployersItem
import searchresult.HintItem
import searchresult.ResultItem
import searchresult.SearchFixesItem
import searchresult.SearchParams
import searchresult.SearchSuggestItem
import searchresult.VacancyItem
import session.SearchSessionState
import toothpick.InjectConstructor

@InjectConstructor
internal class SearchVacancyResultBuilder {

  /**
   * Evaluated once, on first use, and kept for the life of this builder; its boolean value chooses
   * between the career banner and the career cell.
   */
  private val alrorixResultListExperiment by lazy { AlrorixExperiment().withPostbackFlag(withPostback = false) }

  /**
   * The suppression covers the two casts below, whose type arguments are erased and so cannot be
   * checked at run time; lastValue keeps the undecorated vacancy state.
   */
  @Suppress("UNCHECKED_CAST")
  fun build(
    searchSessionState: SearchSessionState,
    paginationState: PaginationState<SmallVacancy, *, *>,
    hints: List<Hint>,
    ads: List<AdItem>,
    employers: Employers,
    careerCell: Optional<BaseCell>,
    searchCorrector: SearchCorrector,
    careerAlrorixBannerModel: Optional<CareerAlrorixBannerModel>,
    competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>
  ): SearchParams {
    return SearchParams(
      state = when (paginationState) {
        is PaginationState.LoadableValue<*, *, *> -> buildPaginationPage(
          searchSessionState = searchSessionState,
          paginationState = paginationState as PaginationState.LoadableValue<SmallVacancy, *, *>,
          hints = hints,
          ads = ads,
          employers = employers,
          careerCell = careerCell,
          searchCorrector = searchCorrector,
          careerAlrorixBannerModel = careerAlrorixBannerModel,
          competitorVacanciesState = competitorVacanciesState
        )

        // a state with no page holds no items, so it stands for a list of result items as well
        else -> paginationState as PaginationState<ResultItem, *, *>
      },
      lastValue = paginationState
    )
  }

  private fun buildPaginationPage(
    searchSessionState: SearchSessionState,
    paginationState: PaginationState.LoadableValue<SmallVacancy, *, *>,
    hints: List<Hint>,
    ads: List<AdItem>,
    employers: Employers,
    careerCell: Optional<BaseCell>,
    searchCorrector: SearchCorrector,
    careerAlrorixBannerModel: Optional<CareerAlrorixBannerModel>,
    competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>
  ): PaginationState.LoadableValue<ResultItem, *, *> {
    // Stays false when the page is empty or every vacancy is hidden, and then none of the extra
    // items are added.
    var hasVisibleVacancies = false
    // number of hidden vacancies at the end of the page
    var hiddenVacanciesAtEnd = 0
    val currentVacancies: List<ResultItem> = paginationState.toLoadableValue()?.items.orEmpty().map { vacancy ->
      if (!vacancy.isHidden) {
        hasVisibleVacancies = true
      }
      // Counts the trailing run of hidden vacancies: flags visible, hidden, hidden give 0, 1, 2,
      // so 2, while hidden, visible ends at 0.
      if (!vacancy.isHidden) {
        hiddenVacanciesAtEnd = 0
      } else {
        hiddenVacanciesAtEnd++
      }
      VacancyItem(vacancy = vacancy)
    }
    val vacancies = if (hasVisibleVacancies) {
      currentVacancies
        .run {
          // Hints are left out whenever the search has any part-time filter set.
          if (searchSessionState.search.state.partTimes.isEmpty()) {
            insertHints(hints = hints)
          } else {
            this
          }
        }
        .insertAds(ads = ads)
        .addSearchCorrections(searchCorrector = searchCorrector)
        .addEmployersIfPositioned(searchSessionState = searchSessionState, employers = employers)
        .run {
          if (alrorixResultListExperiment) {
            addCareerAlrorixBanner(careerAlrorixBannerOptionalModel = careerAlrorixBannerModel)
          } else {
            addCareerCell(careerCell = careerCell)
          }
        }
        .addCompetitorVacancies(competitorVacanciesState = competitorVacanciesState)
    } else {
      currentVacancies
    }

    // Copies every pagination field unchanged except the decorated items and the trailing hidden
    // count.
    return PaginationState.LoadableValue(
      key = paginationState.key,
      items = vacancies,
      page = paginationState.page,
      pages = paginationState.pages,
      totalCount = paginationState.totalCount,
      extras = paginationState.extras,
      isRefreshing = paginationState.isRefreshing,
      isNextPageLoading = paginationState.isNextPageLoading,
      nextPageError = paginationState.nextPageError,
      totalHiddenVacancies = hiddenVacanciesAtEnd,
    )
  }

  /**
   * Hints are sorted by position, and each hint whose position equals the number of visible
   * vacancies seen so far goes right after that item; with hints at 1 and 3 and three visible
   * vacancies the result is V1 H1 V2 V3 H3.
   */
  private fun List<ResultItem>.insertHints(hints: List<Hint>): List<ResultItem> {
    if (hints.isEmpty() || this.isEmpty()) return this
    return buildList {
      val mutableHints = hints.sortedWith(HintPositionComparator()).toMutableList()
      var nextEmployee = mutableHints.removeFirstOrNull()
      var position = 0
      this@insertHints.forEach {
        add(it)
        if (it is VacancyItem && !it.vacancy.isHidden) {
          position++
        }
        // A loop rather than a single check, so several hints sharing one position all go in
        // together.
        while (nextEmployee?.position == position) {
          add(HintItem(nextEmployee!!))
          nextEmployee = mutableHints.removeFirstOrNull()
        }
      }
      // A pending hint whose position was never reached, and every hint sorted after it, is
      // appended at the end.
      nextEmployee?.let {
        add(HintItem(it))
      }
      addAll(mutableHints.map { HintItem(it) })
    }
  }

  /**
   * Unlike hints, an ad goes before the item that brings the count to its position, and every item
   * except a hidden vacancy counts, so inserted hints count too; an ad at 2 turns V1 V2 V3 into V1
   * Ad V2 V3.
   */
  private fun List<ResultItem>.insertAds(ads: List<AdItem>): List<ResultItem> {
    if (ads.isEmpty() || this.isEmpty()) return this
    val resultList = ArrayList<ResultItem>()
    val sortedAds = ads.sortedWith(AdPositionComparator())
    var currentPosition = 0
    var currentAdIndex = 0
    this@insertAds.forEach { item ->
      if (item is VacancyItem && item.vacancy.isHidden) {
        // vacancy is hidden, do not increase current position
      } else {
        currentPosition++
      }
      // At most one ad is placed per item, and ads whose position is never reached are not added
      // at all.
      if (currentAdIndex < sortedAds.size && sortedAds[currentAdIndex].position == currentPosition) {
        resultList.add(sortedAds[currentAdIndex])
        currentAdIndex++
      }
      resultList.add(item)
    }
    return resultList
  }

  private fun List<ResultItem>.addSearchCorrections(searchCorrector: SearchCorrector): List<ResultItem> {
    val resultList = toMutableList()
    searchCorrector.searchFixes?.let {
      resultList.add(0, SearchFixesItem(it))
    }
    // Inserted at index 0 after the fixes, so the suggestion ends up above the fixes.
    searchCorrector.searchSuggest?.let {
      resultList.add(0, SearchSuggestItem(it))
    }
    return resultList
  }

  private fun List<ResultItem>.addEmployersIfPositioned(
    searchSessionState: SearchSessionState,
    employers: Employers
  ): List<ResultItem> {
    // The employers header is only considered when the search has a non-empty position value.
    return if (searchSessionState.search.state.position.isNotEmpty()) {
      this.addEmployers(employers = employers)
    } else {
      this
    }
  }

  private fun List<ResultItem>.addEmployers(employers: Employers): List<ResultItem> = when {
    employers.items.isNotEmpty() -> {
      // Added at index 0 after the corrections, so the header sits above them; it shows the total
      // count, not the list.
      toMutableList().apply { add(0, EmployersItem(employers.total)) }
    }

    else -> this
  }

  private fun List<ResultItem>.addCareerCell(
    careerCell: Optional<BaseCell>
  ): List<ResultItem> {
    val resultList = toMutableList()
    // Index just after the third visible vacancy: for Suggest, V1, V2, Ad, V3, V4 the third
    // vacancy is at 4, so the cell goes in at 5; with fewer than three visible vacancies it is
    // appended instead.
    val vacancy2Position = indexOfNthVacancy(position = 3)?.inc()
    when {
      vacancy2Position != null && size >= 3 -> {
        // An empty optional leaves the list as an unchanged copy.
        careerCell.orNull()?.let {
          resultList.add(vacancy2Position, CareerCellItem(baseCell = it))
        }
      }

      else -> {
        careerCell.orNull()?.let {
          resultList.add(CareerCellItem(baseCell = it))
        }
      }
    }
    return resultList
  }

  private fun List<ResultItem>.addCareerAlrorixBanner(
    careerAlrorixBannerOptionalModel: Optional<CareerAlrorixBannerModel>
  ): List<ResultItem> {
    // Returns the same list when there is no banner model; otherwise it is placed the same way as
    // the career cell.
    val careerAlrorixBannerModel = careerAlrorixBannerOptionalModel.orNull() ?: return this
    val resultList = toMutableList()
    val vacancy2Position = indexOfNthVacancy(position = 3)?.inc()
    when {
      vacancy2Position != null && size >= 3 -> {
        resultList.add(vacancy2Position, CareerBannerItem(careerAlrorixBannerModel))
      }

      else -> {
        resultList.add(CareerBannerItem(careerAlrorixBannerModel))
      }
    }
    return resultList
  }

  // Index of the item holding the n-th (1-based) not hidden vacancy
  private fun List<ResultItem>.indexOfNthVacancy(position: Int): Int? {
    // Only visible vacancies move the counter, and the first match wins; a non-positive n or too
    // few vacancies gives null.
    var vacanciesCount = 0
    forEachIndexed { index, item ->
      if (item is VacancyItem && !item.vacancy.isHidden && ++vacanciesCount == position) {
        return index
      }
    }
    return null
  }

  private fun List<ResultItem>.addCompetitorVacancies(
    competitorVacanciesState: Resource<CompetitorVacanciesFeature.State>
  ): List<ResultItem> {
    // A loading state with earlier data shows its type with no vacancies and no more flag; success
    // shows only when it has vacancies; any other state adds nothing.
    val competitorVacanciesItem = when (competitorVacanciesState) {
      is Resource.Loading -> competitorVacanciesState.data?.let { loading ->
        CompetitorVacanciesItem(
          competitors = loading.type,
          hasMore = false,
          viewedVacancies = emptyList()
        )
      }

      is Resource.Success -> if (competitorVacanciesState.data.vacancies.isNotEmpty()) {
        CompetitorVacanciesItem(
          competitors = competitorVacanciesState.data.type,
          hasMore = competitorVacanciesState.data.hasMore,
          viewedVacancies = competitorVacanciesState.data.vacancies
        )
      } else {
        null
      }

      else -> null
    }

    if (competitorVacanciesItem == null) return this

    val vacanciesAmount = this.count {
      it is VacancyItem && !it.vacancy.isHidden
    }
    val vacancy10Position = this.indexOfNthVacancy(position = 10)?.inc()
    return toMutableList().apply {
      // The block goes after the tenth visible vacancy only when there are more than thirteen
      // visible vacancies: with 14 it follows V10, with 12 it is appended at the end.
      if (vacanciesAmount > VACANCIES_AMOUNT_THRESHOLD && vacancy10Position != null && this@addCompetitorVacancies.size >= 10) {
        add(vacancy10Position, competitorVacanciesItem)
      } else {
        add(competitorVacanciesItem)
      }
    }
  }

  private companion object {
    /**
     * Minimum number of visible vacancies that must be exceeded before the competitor block is
     * placed inside the list.
     */
    private const val VACANCIES_AMOUNT_THRESHOLD = 13
  }

  private class AdPositionComparator : Comparator<AdItem> {

    /**
     * Ascending by position; sortedWith is stable, so ads with equal positions keep their input
     * order.
     */
    override fun compare(ad1: AdItem, ad2: AdItem): Int = ad1.position.compareTo(ad2.position)
  }

  private class HintPositionComparator : Comparator<Hint> {
    /**
     * Ascending by position, keeping the input order of equal positions under the stable sort used
     * in insertHints.
     */
    override fun compare(o1: Hint, o2: Hint): Int {
      return o1.position.compareTo(o2.position)
    }
  }
}
