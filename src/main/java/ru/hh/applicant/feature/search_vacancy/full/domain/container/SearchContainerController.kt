package ru.hh.applicant.feature.search_vacancy.full.domain.container

import searchresult.SearchListResult
import searchmap.SearchSessionMapResult
import ru.hh.applicant.core.model.search.SearchContextType

/**
 * Функции для работы с результатами поисковой сессии контейнера поиска.
 */
interface SearchContainerController {
    /**
     * Начинает работу с поисковой сессией для [context]
     */
    fun attachSearchContext(context: SearchContextType)

    /**
     * Передача результата списка для карты
     */
    fun setSearchMapListResult(searchResult: SearchListResult)

    /**
     * Передача результата списка
     */
    fun setSearchListResult(searchResult: SearchListResult)

    /**
     * Передача результата карты
     */
    fun setSearchMapResult(searchResult: SearchSessionMapResult)

    /**
     * Заканчивает работу с поисковой сессией для [context]
     */
    fun detachSearchContext(context: SearchContextType)

    /**
     * Сбрасывает состояние пагинации результата списка
     */
    fun clearSearchListResult()

    /**
     * Сбрасывает состояние пагинации результата списка для карты
     */
    fun clearSearchMapListResult()
}
