/*
 * Holds composable lambdas in mutable static fields: the first draws a vacancy skeleton as lazy
 * list item content, and the other three render nothing.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.hh.shared.core.vacancy.alrorix.skeleton.VacancySkeleton

// Shared composable lambdas of the vacancy info screen
object ComposableSingletonsNorleTecScreenKt {
    /**
     * The LazyItemScope receiver means this lambda can only run as an item's content inside a lazy
     * list.
     */
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = { VacancySkeleton() }

    @JvmField
    var lambda2: @Composable () -> Unit = {  }

    @JvmField
    var lambda3: @Composable () -> Unit = {  }

    @JvmField
    var lambda4: @Composable () -> Unit = {  }
}
