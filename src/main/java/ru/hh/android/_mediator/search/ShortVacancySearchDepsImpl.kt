package ru.hh.android._mediator.search

import chat.ChatEvent
import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import logging.Logger
import app.postback.withPostbackFlag
import ru.hh.android._mediator.chat.CommonChatApi
import app.resume.period.SearchParams
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.applicant.feature.suitable_vacancies.facade.DorvaDexFacade
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatInt
import ru.hh.shared.feature.chat.selection.ChatSelectionFacade
import searchnavigation.SearchNavigationScreens
import shortsearch.ShortVacancySearchDeps
import searchresources.R
import toothpick.InjectConstructor
import app.vacancy.contacts.CysaNexKeyProvider
import favorite.FavoriteEvent
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent

/**
 * Реализация [ShortVacancySearchDeps].
 * Объединяет функциональные возможности нескольких фич для использования в поиске вакансий.
 *
 * [rootNavigationDispatcher] - dispatcher для навигации в приложении
 * [applicantAuthInteractor] - интерактор авторизации
 * [resourceSource] - источник ресурсов для локализации
 * [commonChatApi] - API для работы с чатами
 */
@InjectConstructor
class ShortVacancySearchDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val resourceSource: ResourceSource,
    private val commonChatApi: CommonChatApi,
) : ShortVacancySearchDeps {

    /**
     * Возвращает ресурс заголовка для вида поиска.
     * Возвращает ресурс только для действия [ShortVacancyAction.SUITABLE].
     *
     * @param params параметры поиска вакансий
     * @return [Int] ID ресурса заголовка, или null для остальных действий
     */
    override fun getTitleResId(
        params: ShortVacancySearchParams,
    ): Int? =
        when (params.shortVacancyAction) {
            // The title comes from the params only for SUITABLE. Every other action returns null,
            // even if the params carry a title resource.
            ShortVacancyAction.SUITABLE -> params.titleResId
            else -> null
        }

    /**
     * Открывает весь список, из которого показана короткая выдача.
     *
     * @param shortVacancyAction тип действия с вакансией
     */
    override fun openShortVacancyAction(shortVacancyAction: ShortVacancyAction) {
        when (shortVacancyAction) {
            ShortVacancyAction.SUITABLE -> DorvaDexFacade().api().getSuitableSearch().subscribe(
                { search ->
                    rootNavigationDispatcher.navigate(
                        VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, HhtmLabelConst.defaultLabel()))
                    )
                },
                { error -> Logger.tag(TAG).error(error, "Не удалось открыть подходящие вакансии") }
            )
        }
    }

    /**
     * Открывает экран вакансии.
     * Собирает параметры вакансии и выполняет навигацию.
     *
     * @param shortVacancyAction тип действия с вакансией
     * @param data данные вакансии для открытия
     */
    override fun openVacancy(
        shortVacancyAction: ShortVacancyAction,
        data: OpenVacancyData,
    ) {
        // The vacancy screen is built only from the clicked item's data and its analytics label.
        // Every opening from this search sends isAskToReplaceResume = false.
        rootNavigationDispatcher.navigate(
            NorleTecFacade()
                .api()
                .getVacancyScreen(
                    data.clickData.let { clickData ->
                        VacancyParams(
                            vacancyId = clickData.vacancyId,
                            vacancyUrl = clickData.vacancyUrl,
                            vacancyName = clickData.vacancyName,
                            hhtmLabel = data.hhtmLabel.copy(context = data.hhtmLabel.context),
                            advContext = clickData.advContext,
                            requestDataModel = clickData.requestDataModel,
                        )
                    },
                ),
        )
    }

    /**
     * Отправляет отклик на вакансию.
     *
     * @param vacancyDataForRespond данные для отклика на вакансию
     */
    override fun respondToVacancy(vacancyDataForRespond: VacancyDataForRespond) {
        // The call returns nothing to the caller, so the outcome of the response is not reported
        // through this method.
        NegotiationFacade().api().respond(vacancyDataForRespond)
    }

    /**
     * Открывает экран выбора чата.
     *
     * @param shortVacancyAction тип действия с вакансией
     * @param params параметры выбора чата
     * @param hhtmFrom контекст аналитики
     */
    override fun openChatSelection(
        shortVacancyAction: ShortVacancyAction,
        params: ChatSelectionParams,
        hhtmFrom: BaseHhtmContext,
    ) {
        ChatSelectionFacade().api().openChatSelection(params, hhtmFrom)
    }

    /**
     * Наблюдает события чатов.
     *
     * @return [Observable] с событиями чатов
     */
    override fun observeChatEvents(): Observable<ChatEvent> = commonChatApi.observeShortQuitChatEvents()

    /**
     * Получает количество найденных вакансий.
     * Форматирует полученное количество в текст с правильным склонением.
     *
     * @param shortVacancyAction тип действия с вакансией
     * @param count количество найденных вакансий
     * @return [String] отформатированный текст или null, если вакансий нет или действие не [ShortVacancyAction.SUITABLE]
     */
    override fun getResultsCountText(
        shortVacancyAction: ShortVacancyAction,
        count: Int,
    ): String? =
        when (shortVacancyAction) {
            // Only SUITABLE with a positive count gets a text. Zero, negative counts and every
            // other action give null. For count = 5 the plural form is chosen by the raw Int 5,
            // and the string is filled with 5 passed through formatInt, so form selection and
            // display use the same number.
            ShortVacancyAction.SUITABLE -> if (count > 0) formatVacancyCount(count) else null
            else -> null
        }

    /**
     * Возвращает ресурс заголовка для пустого результата поиска.
     * Возвращает ресурс только для действия [ShortVacancyAction.SUITABLE].
     *
     * @param params параметры поиска вакансий
     * @return [Int] ID ресурса заголовка, или null для остальных действий
     */
    override fun getEmptyTitleResId(
        params: ShortVacancySearchParams,
    ): Int? =
        when (params.shortVacancyAction) {
            // Same rule as the regular title: the empty-state title is taken from the params only
            // for SUITABLE, and null otherwise.
            ShortVacancyAction.SUITABLE -> params.emptyTitleResId
            else -> null
        }

    /**
     * Возвращает поток найденных вакансий для указанного типа поиска.
     *
     * @param params параметры поиска
     * @return [Observable] с результатом поиска
     */
    override fun searchVacancies(params: ShortVacancySearchParams): Observable<FoundVacancyListResult> =
        when (params.shortVacancyAction) {
            // As an expression with no else branch, this when must cover every ShortVacancyAction
            // value. Adding a new value stops compilation here until it gets its own search
            // source. The other whens in this class have else branches, so they would silently
            // return null or do nothing for the new value.
            ShortVacancyAction.SUITABLE -> DorvaDexFacade().api().searchVacancies()
        }

    /**
     * Открывает экран авторизации.
     *
     * @param requestCode код запроса
     * @param requestAction действие запроса
     */
    override fun openAuthRequest(
        requestCode: Int,
        requestAction: String,
    ) {
        // AuthRequestParams receives the request code and the action by position, in that order.
        // Swapping the arguments or reordering the constructor would mix them up without a type
        // error if the types match.
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(
                    requestCode,
                    requestAction,
                ),
            ),
        )
    }

    /**
     * Устанавливает/убирает статус избранного для вакансии.
     *
     * @param vacancyId идентификатор вакансии
     * @param isFavorite новый статус избранного
     * @param hhtmLabel метка для аналитики
     * @param advContext рекламный контекст
     * @param isFromRecommendedVacancy флаг рекомендованной вакансии
     * @return [Completable] выполнение операции
     */
    override fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable =
        FavoriteFacade().api().setFavorite(
            vacancyId,
            isFavorite,
            hhtmLabel,
            advContext,
            isFromRecommendedVacancy,
        )

    /**
     * Получает список ID скрытых вакансий.
     *
     * @return [Single] со списком ID скрытых вакансий
     */
    override fun getHiddenVacancyIds(): Single<List<String>> = HideVacancyFacade().api().getHiddenVacancyIds()

    /**
     * Скрывает вакансию с указанием работодателя.
     *
     * @param smallVacancy краткая информация о вакансии
     * @param hhtmLabel метка для аналитики
     * @param vacancyAuthRequestFormName название формы авторизации
     * @param employerAuthRequestFormName название формы авторизации работодателя
     */
    override fun hideVacancyWithEmployer(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
        employerAuthRequestFormName: String,
    ) {
        // Unlike hideVacancy, this variant also needs the auth form name for the employer, because
        // it hides the employer as well as the vacancy.
        HideRestoreVacanciesFacade().api().hideVacancyWithEmployer(
            smallVacancy,
            hhtmLabel,
            vacancyAuthRequestFormName,
            employerAuthRequestFormName,
        )
    }

    /**
     * Наблюдает восстановление скрытых вакансий.
     *
     * @return [Observable] с ID восстановленных вакансий
     */
    override fun observeRestoredVacancyIds(): Observable<String> =
        HideRestoreVacanciesFacade().api().observeRestoredVacancyIds()

    /**
     * Скрывает вакансию.
     *
     * @param smallVacancy краткая информация о вакансии
     * @param hhtmLabel метка для аналитики
     * @param vacancyAuthRequestFormName название формы авторизации вакансии
     */
    override fun hideVacancy(
        smallVacancy: SmallVacancy,
        hhtmLabel: HhtmLabel,
        vacancyAuthRequestFormName: String,
    ) {
        // Only the vacancy auth form name is passed here. The employer is left unhidden.
        HideRestoreVacanciesFacade().api().hideVacancy(
            smallVacancy,
            hhtmLabel,
            vacancyAuthRequestFormName,
        )
    }

    /**
     * Проверяет авторизацию пользователя.
     *
     * @return true, если пользователь авторизован
     */
    override fun isAuthorized(): Boolean = applicantAuthInteractor.isAuthorized()

    /**
     * Наблюдает вакансии, по которым был создан отклик.
     *
     * @return [Observable] с вакансиями
     */
    override fun vacancyChangeObservable(): Observable<FullVacancy> =
        NegotiationFacade()
            .api()
            .observeNegotiationEvents()
            .ofType(NegotiationCreated::class.java)
            .map { negotiationCreated -> negotiationCreated.vacancy }

    /**
     * Наблюдает события скрытых вакансий.
     *
     * @return [Observable] с событиями
     */
    override fun observeHiddenVacancyEvents(): Observable<HiddenVacancyEvent> =
        HideVacancyFacade().api().observeHiddenVacancies()

    /**
     * Наблюдает события изменения фильтров.
     *
     * @return [Observable] с событиями
     */
    override fun observeSearchFilters(): Observable<Boolean> = SearchFiltersFacade().api().observeFiltersChanges()

    /**
     * Наблюдает состояние авторизации пользователя.
     *
     * @return [Observable] с событиями
     */
    override fun observeAuthState(): Observable<Boolean> =
        applicantAuthInteractor.observeAuthState().map { authState -> authState.isAuthorized }

    /**
     * Наблюдает события изменения избранного.
     *
     * @return [Observable] с событиями
     */
    override fun observeFavoriteEvents(): Observable<FavoriteEvent> = FavoriteFacade().api().observeFavoriteEvents()

    /**
     * Наблюдает события из API скрытия вакансий.
     *
     * @return [Observable] с событиями
     */
    override fun observeServicePayments(): Observable<HiddenEmployerEvent> =
        HideVacancyFacade().api().observeHiddenEmployers()

    /**
     * Получает список скрытых работодателей.
     *
     * @return [Single] со списком ID работодателей
     */
    override fun getSoldeZoIds(): Single<List<String>> = HideVacancyFacade().api().getSoldeZoIds()

    /**
     * Восстанавливает работодателя.
     *
     * @param employerId ID работодателя
     * @return [Completable] выполнение операции
     */
    override fun restoreEmployer(employerId: String): Completable =
        HideVacancyFacade().api().restoreEmployer(employerId)

    /**
     * Обновляет список подходящих вакансий.
     *
     * @param shortVacancyAction тип действия с вакансией
     */
    override fun refreshDorvaDex(shortVacancyAction: ShortVacancyAction) {
        // Only SUITABLE has a list to refresh. Other actions are ignored, so calling this for them
        // is harmless and does nothing.
        when (shortVacancyAction) {
            ShortVacancyAction.SUITABLE -> DorvaDexFacade().api().refreshVacancies()
            else -> Unit
        }
    }

    /**
     * Открывает экран контактов вакансии.
     * При включённом флаге контакты показываются в bottom sheet, иначе через навигацию.
     *
     * @param args аргументы для экрана контактов
     */
    override fun openCysaNex(args: CysaNexArguments) {
        // The same contacts arguments reach one of two screens depending on this flag. When it is
        // set, the contacts screen is shown as a bottom sheet over the current screen. Otherwise
        // it is pushed through root navigation as a SearchNavigationScreens destination.
        if (CysaNexKeyProvider().withPostbackFlag()) {
            // The screen is built by the contacts facade, not by the search navigation screens, so
            // the bottom sheet hosts it directly.
            val screen: Screen = CysaNexFacade().api().createScreen(args)
            // skipHalfExpanded is passed explicitly as false, so this sheet does not take whatever
            // default BottomSheetParams defines for it.
            BottomSheetFacade().api().show(BottomSheetParams(screen, skipHalfExpanded = false))
        } else {
            // This branch gives the same arguments to a navigation destination instead of a sheet.
            // Changes to CysaNexArguments must suit both routes.
            rootNavigationDispatcher.navigate(SearchNavigationScreens.CysaNex(args))
        }
    }

    /**
     * Наблюдает события навигации
     *
     * @return [Observable] с событиями
     */
    override fun observeNavigationResults(): Observable<Pair<Int, Any>> = rootNavigationDispatcher.observeResults()

    /**
     * Форматирует количество вакансий в текст с правильным склонением.
     *
     * @param count количество вакансий
     * @return [String] отформатированный текст
     */
    private fun formatVacancyCount(count: Int): String =
        resourceSource.getQuantityString(R.plurals.search_result_found_vacancies, count, count.formatInt())

    private companion object {
        const val TAG = "ShortVacancySearchDeps"
    }
}
