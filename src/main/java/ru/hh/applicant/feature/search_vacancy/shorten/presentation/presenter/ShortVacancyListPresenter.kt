/*
 * Runs the short vacancy list screen by starting the interactor, listening to its search state and
 * news streams, and answering card actions. Search state is combined with the snippet-enabled flag
 * and converted into list items that all share one card click listener. The items are then
 * delivered to the view on the main thread. News events become navigation, an error message or a
 * refresh. Card callbacks lead to analytics, opening the vacancy, responding, toggling favorites
 * and hiding, all tagged with the hhtm label from the search params. Destroying the presenter
 * disposes the subscriptions, clears the interactor and stops the position logger.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.presentation.presenter

import vacancydeps.RouterDependency
import vacancydeps.UiDependencies
import shortsearch.FavoriteRemoveFailedNews
import shortsearch.OpenFormNews
import shortsearch.RefreshNews
import shortsearch.ShowChatsNews
import shortsearch.VacancyNews
import favorite.FavoriteErrorStrings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging.Logger
import moxy.InjectViewState
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.search_vacancy.core.logic.analytics.VacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter.SmallVacancyConverter
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyAnalytics
import ru.hh.applicant.feature.search_vacancy.shorten.analytics.ShortVacancyPositionLogger
import ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor.ShortVacancySearchInteractorImpl
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter.ShortVacancyStateConverter
import ru.hh.applicant.feature.search_vacancy.shorten.presentation.view.ShortVacancyView
import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.network.network_source.exception.ApiClientException
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.card.analytics.VacancyShowContactsAnalytics
import ru.hh.shared.core.vacancy.card.ui.cells.CardCellBase
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardCommonData
import spacer.SpacerSize
import spacer.spacerCell
import toothpick.InjectConstructor
import vacancy.contracts.VacancyRespondActions
import vacancy.contracts.VacancyRespondSource

/**
 * Презентер экрана списка коротких вакансий.
 */
@InjectViewState
@InjectConstructor
class ShortVacancyListPresenter(
  private val shortVacancyAnalytics: ShortVacancyAnalytics,
  private val vacancyAnalytics: VacancyAnalytics,
  private val hiddenSource: VacancyRespondActions,
  private val resourceSource: ResourceSource,
  private val routerDependency: RouterDependency,
  private val stateConverter: ShortVacancyStateConverter,
  private val interactor: ShortVacancySearchInteractorImpl,
  private val searchVacancyParams: ShortVacancySearchParams,
  private val smallVacancyConverter: SmallVacancyConverter,
  private val responseToVacancyManager: VacancyRespondSource,
  private val uiDeps: UiDependencies,
  private val vacancyShowContactsAnalytics: VacancyShowContactsAnalytics,
  private val skeletonConverter: VacancyCardSkeletonConverter,
  private val shortVacancyPositionLogger: ShortVacancyPositionLogger,
) : BasePresenter<ShortVacancyView>() {
  /**
   * One listener instance is handed to the converter on every state conversion, so every rendered
   * card reports clicks back through this object.
   */
  private val cardClickListener = object : VacancyCardClickListener {

    override fun onVacancyCardClicked(data: VacancyCardClickData) {
      // Response clicks are tracked only for a non-blank URL. A null, empty or whitespace-only URL
      // skips tracking, but the vacancy still opens below.
      if (!data.responseUrl.isNullOrBlank()) {
        shortVacancyAnalytics.trackResponseClick(data.vacancyId, searchVacancyParams.hhtmLabel)
      }

      // Branded cover analytics also records the card position so the click can be placed in the
      // list.
      if (data.hasBrandedCover) {
        vacancyAnalytics.trackBrandedCover(data.vacancyId, data.position, searchVacancyParams.hhtmLabel)
      }
      val openVacancyData = OpenVacancyData(data, searchVacancyParams.hhtmLabel)
      routerDependency.openVacancy(searchVacancyParams.shortVacancyAction, openVacancyData)
    }

    // A long click converts the card into a SmallVacancy and goes through hideVacancy, which
    // passes both the vacancy and the employer hide form names.
    override fun onVacancyCardLongClicked(vacancy: VacancyCardCommonData) {
      smallVacancyConverter.convert(vacancy)
        .let(::hideVacancy)
    }

    override fun onContactsClicked(
      vacancyId: String,
      employer: Employer,
      advContext: String?,
      hhtmFromLabel: String?,
      hhtmSourceLabel: String?,
    ) {
      // Analytics is sent before the interactor is asked for contacts. The advertising context
      // goes only to the interactor.
      vacancyShowContactsAnalytics.trackShowContactsClick(vacancyId, employer.id, null, null)
      interactor.showContacts(vacancyId, employer, advContext)
    }

    override fun onResponseClicked(
      vacancyId: String,
      vacancyType: VacancyType?,
      responseUrl: String?,
      advContext: String?,
      vacancyUrl: String,
      vacancyName: String?,
      immediateRedirectVacancyId: String?,
      immediateRedirectUrl: String?,
      isFromRecommendedVacancy: Boolean,
      requestDataModel: RequestDataModel,
    ) {
      // The respond payload copies the callback arguments and adds this screen's hhtm label from
      // the search params instead of a caller-supplied label.
      responseToVacancyManager.respondToVacancy(
        VacancyDataForRespond(
          vacancyId = vacancyId,
          vacancyType = vacancyType,
          responseUrl = responseUrl,
          advContext = advContext,
          hhtmLabel = searchVacancyParams.hhtmLabel,
          vacancyUrl = vacancyUrl,
          vacancyName = vacancyName,
          immediateRedirectVacancyId = immediateRedirectVacancyId,
          immediateRedirectUrl = immediateRedirectUrl,
          requestDataModel = requestDataModel,
        )
      )
    }

    override fun onFavoriteIconClicked(
      vacancyId: String,
      isFavorite: Boolean,
      advContext: String?,
      isFromRecommendedVacancy: Boolean,
    ) {
      // The result is not handled here. A FavoriteRemoveFailedNews on the news stream is what
      // leads to showFavoriteRemoveError.
      interactor.changeFavoriteStatus(vacancyId, isFavorite, advContext)
    }

    override fun onChatClicked(chats: List<ChatInfo>) {
      // The chats are wrapped in ChatSelectionParams, and only the context part of the hhtm label
      // is passed.
      routerDependency.openChatSelection(
        searchVacancyParams.shortVacancyAction,
        ChatSelectionParams(chats = chats),
        searchVacancyParams.hhtmLabel.context
      )
    }
  }

  private fun initStateObservable() {
    val stateObservable = interactor.observeSearchState()
    val snippetEnabledObservable = uiDeps.observeSnippetEnabled()
    // combineLatest emits nothing until both the state and the snippet flag have emitted once.
    // After that, a change in either one re-emits the pair with the latest value of the other.
    Observable.combineLatest(
      stateObservable,
      snippetEnabledObservable
    ) { state, isSnippetEnabled ->
      state to isSnippetEnabled
    }
      .map { (state, isSnippetEnabled) ->
        logMessage("state = $state")
        // onVacancyCardShown is passed as a callback so the converter can report which cards were
        // shown.
        stateConverter.convert(state, isSnippetEnabled, cardClickListener, ::onVacancyCardShown)
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { viewState.showState(it) },
        { logMessage("Ошибка подписки на состояние", it) }
      )
      .disposeOnPresenterDestroy()
  }

  /**
   * A non-null error logs at error level with the throwable, otherwise the message logs at debug
   * level, both under the same tag.
   */
  private fun logMessage(message: String, error: Throwable? = null) {
    if (error != null) {
      Logger.tag("ShortVacancyPresenter").error(error, message)
    } else {
      Logger.tag("ShortVacancyPresenter").debug(message)
    }
  }

  private fun initNewsObservable() {
    // No scheduler is set here, so handleNews runs on whichever thread the interactor emits news.
    interactor.observeNews()
      .subscribe(
        { handleNews(it) },
        { logMessage("Ошибка подписки на news", it) }
      )
      .disposeOnPresenterDestroy()
  }

  /**
   * Example: a non-API error with isFavorite true shows the favoriteVacancyError string. An
   * ApiClientException whose message is null also falls back to that default.
   */
  private fun showFavoriteRemoveError(isFavorite: Boolean, error: Throwable?) {
    logMessage("Ошибка! удаления из избранного", error)
    val defaultMessageResource = if (isFavorite) {
      FavoriteErrorStrings.favoriteVacancyError
    } else {
      FavoriteErrorStrings.notFavoriteVacancyError
    }
    val message = if (error is ApiClientException) {
      error.message
    } else {
      null
    }
    viewState.showError(message ?: resourceSource.getString(defaultMessageResource))
  }

  /**
   * Position logging needs a request id, so a card shown with a null request id is not logged.
   */
  private fun onVacancyCardShown(shownVacancyId: String, shownRequestId: String?, sourceLabel: String?) {
    shownRequestId?.let {
      shortVacancyPositionLogger.logCardShown(shownVacancyId, shownRequestId, sourceLabel)
    }
  }

  /**
   * The long-click hide runs the auth flow with both form names, unlike the swipe path in
   * onVacancyItemHide.
   */
  private fun hideVacancy(smallVacancy: SmallVacancy) {
    hiddenSource.openVacancyAuthFlow(
      smallVacancy = smallVacancy,
      hhtmLabel = searchVacancyParams.hhtmLabel,
      vacancyAuthRequestFormName = VACANCY_HIDE_LABEL,
      employerAuthRequestFormName = EMPLOYER_HIDE_LABEL,
    )
  }

  private fun handleNews(news: VacancyNews) {
    logMessage("news = $news")
    // OpenFormNews opens the form with the request code and form name from the params, and
    // RefreshNews asks the interactor to reload.
    when (news) {
      is OpenFormNews ->
        routerDependency.openForm(searchVacancyParams.requestCode, searchVacancyParams.fromFormName)

      is FavoriteRemoveFailedNews -> showFavoriteRemoveError(news.isFavorite, news.error)

      is RefreshNews -> interactor.refresh()

      is ShowChatsNews -> routerDependency.showChats(news.chats)
    }
  }

  private fun showSkeletons() {
    // With PAGE_SIZE 5 the list holds 7 items: a spacer, 5 skeleton cards and a closing spacer.
    val items = buildList {
      add(spacerCell(SpacerSize.standard()))
      addAll(skeletonConverter.createSkeletons(skeletonCount = PAGE_SIZE))
      add(spacerCell(SpacerSize.standard()))
    }
    viewState.showItems(items)
  }

  /**
   * Only the card's vacancyData is converted, so other cell fields do not reach the SmallVacancy.
   */
  private fun CardCellBase.itemToSmallVacancy() = smallVacancyConverter.convert(
    card = this.vacancyData,
  )

  fun onVacancyItemHide(item: AdapterItem) {
    // Items that are not a CardCellBase return early and trigger nothing.
    val smallVacancy = (item as? CardCellBase)?.itemToSmallVacancy() ?: return
    // A swipe-hide only hides the vacancy, while a long click on a card goes through
    // openVacancyAuthFlow.
    hiddenSource.openVacancyAuth(
      smallVacancy = smallVacancy,
      hhtmLabel = searchVacancyParams.hhtmLabel,
      vacancyAuthRequestFormName = VACANCY_HIDE_LABEL,
    )
  }

  override fun onDestroy() {
    // The base class disposes the subscriptions registered with disposeOnPresenterDestroy. The
    // interactor and position logger are shut down after that.
    super.onDestroy()
    interactor.clear()
    shortVacancyPositionLogger.stop()
  }

  /**
   * Moxy calls this once, when the first view attaches, so the interactor starts and the streams
   * are subscribed a single time per presenter.
   */
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    Logger.tag("ShortVacancyPresenter").debug("onFirstViewAttach")
    // The interactor is started before its state and news streams are subscribed, and skeletons
    // are pushed last.
    interactor.start()
    initStateObservable()
    initNewsObservable()
    showSkeletons()
  }

  companion object {
    /**
     * These are the form names given to the hide auth flows. EMPLOYER_HIDE_LABEL is used only by
     * the long-click path.
     */
    private const val VACANCY_HIDE_LABEL = "search_vacancy_hide"
    private const val EMPLOYER_HIDE_LABEL = "search_employer_hide"

    // Number of skeleton cards shown while the list loads
    private const val PAGE_SIZE = 5
  }
}
