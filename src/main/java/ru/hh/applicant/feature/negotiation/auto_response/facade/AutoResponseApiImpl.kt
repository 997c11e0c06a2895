/*
 * Exposes the auto-response state machine to the app. observeAutoResponse can send an Apply
 * action, then maps each distinct state to a main-screen widget cell through widgetOf, which picks
 * no widget, a skeleton, an active rule or an info button. The widget's callbacks send click and
 * shown analytics. They then open the feature's container screen through the root navigation
 * dispatcher.
 */
package ru.hh.applicant.feature.negotiation.auto_response.facade

import androidx.fragment.app.Fragment
import autoresponse.AutoResponseCounters
import autoresponse.AutoResponseDeps
import autoresponse.R
import cells.CellModel
import io.reactivex.Observable
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.OptionalSome
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetType
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseLoadType
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseModel
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.negotiation.auto_response.presentation.container_screen.AutoResponseContainerFragment
import ru.hh.applicant.feature.negotiation.auto_response.presentation.widget.AutoResponseWidgetCell
import ru.hh.applicant.feature.negotiation.auto_response.presentation.widget.AutoResponseWidgetState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

/**
 * The feature's API over its state machine: the resume-deleted alert flag, the main screen widget
 * built from the feature's state, and the way into the feature's screen.
 */
@InjectConstructor
internal class AutoResponseApiImpl(
    private val feature: AutoResponseFeature,
    private val deps: AutoResponseDeps,
    private val resources: ResourceSource,
    private val analytics: AutoResponseWidgetAnalytics,
    private val navigationDispatcher: RootNavigationDispatcher,
) : AutoResponseApi {

    override fun isEnabled(): Boolean = feature.state.showResumeDeleteAlert

    /**
     * Without isLocalOnly, Apply is sent at call time, before anyone subscribes, so each such call
     * asks for the rules again.
     */
    override fun observeAutoResponse(isLocalOnly: Boolean): Observable<Optional<CellModel>> {
        if (!isLocalOnly) feature.accept(AutoResponseFeature.Action.Apply())
        // Consecutive equal states are skipped, so a widget is built only when the state changes.
        // A state that maps to no widget is emitted as OptionalNone.
        return Observable.wrap(feature)
            .distinctUntilChanged()
            .map<Optional<CellModel>> { state -> widgetOf(state)?.let(::OptionalSome) ?: OptionalNone }
    }

    /**
     * Opens the feature's screen over the app's: the auto response list, on the feature's own stack.
     */
    override fun openAutoResponse() {
        // The dispatcher receives the single screen object, and the fragment is built from it.
        navigationDispatcher.openScreen(AutoResponseScreen)
    }

    /**
     * No widget for a guest or after a failed load; a skeleton while the rules load; else the rule
     * with its counters, or the way to a first rule (or to a first resume when there is none).
     */
    private fun widgetOf(state: AutoResponseFeature.State): CellModel? {
        val autoResponse = state.autoResponse
        // The order matters: the guest and failure check comes first, and the skeleton wins only
        // when no rule is loaded. A BLOCKING load with no rule therefore falls through to the
        // resume checks.
        return when {
            !deps.isAuthorized() || state.loadFailed -> null
            autoResponse == null && state.loading == AutoResponseLoadType.SKELETON -> AutoResponseWidgetCell(null)
            autoResponse != null -> AutoResponseWidgetCell(activeState(autoResponse, state.counters))
            // With no rule, no resumes and loading NONE, this branch is taken, and the button
            // offers to create a resume instead of enabling a rule.
            state.resumes.isEmpty() -> AutoResponseWidgetCell(
                infoState(
                    type = AutoResponseWidgetType.CREATE_RESUME,
                    description = R.string.auto_response_widget_create_resume_description,
                    buttonTitle = R.string.auto_response_widget_create_resume_button,
                    action = deps::openSyneVo,
                )
            )
            else -> AutoResponseWidgetCell(
                infoState(
                    type = AutoResponseWidgetType.ENABLE_AUTO_RESPONSE,
                    description = R.string.auto_response_widget_enable_description,
                    buttonTitle = R.string.auto_response_widget_enable_button,
                    action = ::openAutoResponse,
                )
            )
        }
    }

    /**
     * The same widget type is used for both the click and the shown events, and it is chosen from
     * whether the rule is on. Both events carry the rule's resume id and the rule's own id.
     */
    private fun activeState(autoResponse: AutoResponseModel, counters: AutoResponseCounters?): AutoResponseWidgetState.Active {
        val type = if (autoResponse.isEnabled) {
            AutoResponseWidgetType.OPEN_ENABLED_AUTO_RESPONSE
        } else {
            AutoResponseWidgetType.OPEN_DISABLED_AUTO_RESPONSE
        }
        return AutoResponseWidgetState.Active(
            onClick = {
                analytics.trackClick(type, autoResponse.resumeId, autoResponse.id)
                openAutoResponse()
            },
            subtitle = if (autoResponse.isEnabled) {
                // Counters that are still null are formatted as zero total and zero invitations,
                // so the subtitle is shown before CountersLoaded arrives.
                resources.getString(
                    R.string.auto_response_widget_enabled_subtitle,
                    counters?.total ?: 0,
                    counters?.invitation ?: 0,
                )
            } else {
                resources.getString(R.string.auto_response_widget_disabled_subtitle)
            },
            onShown = { analytics.trackEntryPoint(type, autoResponse.resumeId, autoResponse.id) },
        )
    }

    /**
     * The main button tracks its own type before running its action. The info action always
     * reports OPEN_INFORMATION and opens the feature screen, whatever type the main button has.
     */
    private fun infoState(
        type: AutoResponseWidgetType,
        description: Int,
        buttonTitle: Int,
        action: () -> Unit,
    ) = AutoResponseWidgetState.InfoState.Button(
        onButtonClick = {
            analytics.trackClick(type)
            action()
        },
        description = TextRes.fromRes(description),
        buttonTitle = TextRes.fromRes(buttonTitle),
        onInfoActionClick = {
            analytics.trackClick(AutoResponseWidgetType.OPEN_INFORMATION)
            openAutoResponse()
        },
        onShown = { analytics.trackEntryPoint(type) },
    )

    /**
     * The feature's container fragment, which holds the list and the screens it opens.
     */
    private object AutoResponseScreen : Screen {
        // A new container fragment is made on each call, so the object itself holds no fragment.
        override fun createFragment(): Fragment = AutoResponseContainerFragment.newInstance()
    }
}
