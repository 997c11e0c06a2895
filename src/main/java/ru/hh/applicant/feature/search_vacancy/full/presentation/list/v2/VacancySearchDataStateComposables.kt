/*
 * Groups the data-state lambdas so callers reach them through one object.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Композиции-лямбды экрана результатов поиска вакансий.
 */
internal object VacancySearchDataStateComposables {
    /**
     * These properties hold the same lambda instances as the top-level values, not copies.
     */
    val loadingItemLambda: @Composable LazyItemScope.() -> Unit = LoadingItemLambda
    val searchHeaderLambda: @Composable () -> Unit = SearchHeaderLambda
}
