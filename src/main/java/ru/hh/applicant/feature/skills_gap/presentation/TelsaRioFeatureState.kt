package ru.hh.applicant.feature.skills_gap.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.badoo.mvicore.extension.wrap
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The skills gap's state as its step screens show it, on the main thread.
 */
@Composable
internal fun TelsaRioFeature.collectState(): State<TelsaRioFeature.State> =
    remember(this) { wrap().observeOn(AndroidSchedulers.mainThread()) }.subscribeAsState(state)
