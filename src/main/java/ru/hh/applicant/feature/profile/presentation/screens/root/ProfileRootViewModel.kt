/*
 * Connects ProfileFeature to the profile root screen through the MviViewModel base class. Feature
 * state is turned into ProfileSectionsState by SectionsVisibilityStateConverter, and feature news
 * together with the video availability stream from ProfileDependencies become RootMessage.Snackbar
 * messages sent through publish. The video subscription is created in onFirstAttach and handed to
 * disposeOnCleared.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable
import io.reactivex.Observable
import kotlin.reflect.KFunction1
import profile_strings.StringRes
import root_messages.RootMessage
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.applicant.feature.profile.presentation.screens.root.converter.SectionsVisibilityStateConverter
import ru.hh.applicant.feature.profile.presentation.screens.root.state.ProfileSectionsState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import toothpick.InjectConstructor

@Stable
@InjectConstructor
class ProfileRootViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: ProfileFeature,
    private val deps: ProfileDependencies,
    private val sectionsVisibilityStateConverter: SectionsVisibilityStateConverter,
) : MviViewModel<RootMessage, ProfileSectionsState, ProfileFeature.State, ProfileFeature.News>() {

    /**
     * The converter's toSectionsState is used as a function reference, so every state the feature
     * emits is converted by it.
     */
    override val uiStateConverter: KFunction1<ProfileFeature.State, ProfileSectionsState> =
        sectionsVisibilityStateConverter::toSectionsState

    override val featureStateObservable: Observable<ProfileFeature.State> =
        feature.wrap()

    override val featureNewsObservable: Observable<ProfileFeature.News> =
        feature.newsObservable()

    /**
     * Only a successful update can produce a snackbar; UpdateProfileError publishes nothing here.
     */
    override fun processNews(news: ProfileFeature.News) {
        when (news) {
            is ProfileFeature.News.UpdateProfileError -> Unit
            is ProfileFeature.News.UpdateProfileSuccess -> {
                // The feature decides whether this success shows a snackbar at the root; when the
                // flag is false nothing is published.
                if (news.shouldShowRootSnackbar) {
                    publish(
                        RootMessage.Snackbar(
                            stringRes = StringRes.PROFILE_UPDATED_MESSAGE,
                            addonTint = SnackbarIconAddonTint.Positive,
                        )
                    )
                }
            }
        }
    }

    /**
     * The base class's first-attach work runs before the video subscription is set up.
     */
    override fun onFirstAttach() {
        super.onFirstAttach()
        // Every emitted value publishes one snackbar, so repeated values give repeated snackbars.
        deps.observeVideoAvailability()
            .subscribe { isVideoAvailable ->
                val res = when {
                    // true selects SUCCESS_MESSAGE with the Neutral tint; false selects
                    // ERROR_MESSAGE with the Negative tint.
                    isVideoAvailable -> StringRes.SUCCESS_MESSAGE
                    else -> StringRes.ERROR_MESSAGE
                }

                val addonTint = when {
                    isVideoAvailable -> SnackbarIconAddonTint.Neutral
                    else -> SnackbarIconAddonTint.Negative
                }

                publish(
                    RootMessage.Snackbar(
                        stringRes = res,
                        addonTint = addonTint,
                    )
                )
            }
            .disposeOnCleared()
    }
}
