/*
 * Groups the lambdas for the empty-with-recommendations screen behind one object for callers.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Композиции-лямбды экрана пустой выдачи с рекомендациями.
 */
internal object VacancySearchEmptyWithRecsComposables {
    /**
     * The placeholder and skeleton lambdas need a LazyItemScope receiver. emptyStateLambda takes
     * no receiver and can be called without one.
     */
    val placeholderLambda: @Composable LazyItemScope.() -> Unit = PlaceholderLambda
    val skeletonLambda: @Composable LazyItemScope.() -> Unit = SkeletonLambda
    val emptyStateLambda: @Composable () -> Unit = EmptyStateLambda
}
