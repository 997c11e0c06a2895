package ru.hh.applicant.feature.employer_info.domain.feature

import com.badoo.mvicore.feature.ActorReducerFeature
import employer.Employer
import employerinfo.EmployerInfoEffect
import employerinfo.EmployerInfoState
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import toothpick.InjectConstructor

/**
 * The employer page: loads the employer a [Wish.Load] names (again on [Wish.Refresh]), shows its menu and does the
 * action chosen in it through [EmployerInfoActor]; [EmployerInfoReducer] keeps the page's state. An action that the
 * screen or the app carries out (sharing, the complaint), a saved autosearch and a failed action are its news.
 */
@InjectConstructor
class EmployerInfoFeature(
    actor: EmployerInfoActor,
    reducer: EmployerInfoReducer,
) : ActorReducerFeature<EmployerInfoFeature.Wish, EmployerInfoEffect, EmployerInfoState, EmployerInfoFeature.News>(
    initialState = EmployerInfoState.Empty(),
    actor = actor,
    reducer = reducer,
    newsPublisher = { _, effect, state ->
        when (effect) {
            is EmployerInfoEffect.ActionSelected -> state.employer?.let { employer ->
                when (effect.value) {
                    EmployerActionItem.SHARE -> News.Share(employer)
                    EmployerActionItem.COMPLAIN -> News.Complain(employer.id)
                    else -> null
                }
            }
            is EmployerInfoEffect.Loaded -> if (state.selectedAction == EmployerActionItem.HIDE ||
                state.selectedAction == EmployerActionItem.RESTORE
            ) {
                News.HiddenChanged(effect.employer.isBlacklisted)
            } else {
                null
            }
            EmployerInfoEffect.AutoSearchCreated -> News.AutoSearchCreated
            is EmployerInfoEffect.ActionFailed -> News.Error(effect.value)
            else -> null
        }
    },
) {

    sealed class Wish {
        /** Load the employer [employerId]; [knownVacanciesCount] is shown meanwhile. */
        data class Load(val employerId: String, val knownVacanciesCount: Int?) : Wish()

        data class Refresh(val employerId: String) : Wish()

        data object OpenMenu : Wish()

        data object DismissMenu : Wish()

        data class SelectAction(val action: EmployerActionItem) : Wish()

        data object ComplaintSent : Wish()

        data object ShowVerified : Wish()

        data object HideVerified : Wish()

        /** An action the app carries out for the page failed. */
        data class ActionFailed(val error: Throwable) : Wish()
    }

    sealed class News {
        data class Share(val employer: Employer) : News()

        data class Complain(val employerId: String) : News()

        data class HiddenChanged(val isHidden: Boolean) : News()

        data object AutoSearchCreated : News()

        data class Error(val error: Throwable) : News()
    }
}
