package ru.hh.shared.core.vacancy.card.ui.model.card

import ru.hh.shared.core.dictionaries.domain.model.VacancyType
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.model.vacancy.Employer

/**
 * Общий интерфейс для взаимодействия с карточкой вакансии.
 */
interface VacancyCardClickListener {

    /**
     * Обработка нажатия на карточку
     */
    fun onVacancyCardClicked(data: VacancyCardClickData)

    /**
     * Обработка нажатия на карточку c удержанием
     */
    fun onVacancyCardLongClicked(vacancy: VacancyCardCommonData) {}

    /**
     * Обработка нажатия на значок избранного
     *
     * @param isFavorite добавлена ли вакансия в избранное
     */
    fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean)

    /**
     * Обработка нажатия на кнопку отклика
     */
    fun onResponseClicked(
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
    ) {}

    /**
     * Обработка нажатия на кнопку связи
     */
    fun onContactsClicked(vacancyId: String, employer: Employer, advContext: String?, hhtmFromLabel: String?, hhtmSourceLabel: String?) {}

    /**
     * Обработка нажатия на кнопку чата
     */
    fun onChatClicked(chats: List<ChatInfo>)

    /**
     * Обработка нажатия на ячейку ошибки загрузки: загрузить снова
     */
    val onErrorCellClick: () -> Unit get() = {}

    /**
     * Обработка показа блока с совпадением навыков
     */
    fun onSkillsMatchShown(): () -> Unit = {}
}
