/*
 * Renders a menu sheet from a list of EmployerActionItem values, with each action becoming a
 * tertiary button. A click first hides the sheet and only then passes the action's name to the
 * ActionBottomSheetListener taken from the composition's DI scope. Leaving the composition sends
 * DismissMenu to the page's EmployerInfoFeature.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import bottomsheet.ActionBottomSheetListener
import com.github.terrakok.modo.DialogScreen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1

/**
 * The employer page's menu: its [actions] as a sheet over the page; the one chosen goes, once the sheet hides, to the
 * page's [ActionBottomSheetListener]. The sheet closed tells the page's feature that its menu is gone.
 */
@Parcelize
internal class EmployerInfoActionsScreen(
    private val actions: List<EmployerActionItem>,
    override val screenKey: ScreenKey = generateScreenKey(),
) : BottomSheetScreenV1(screenKey), DialogScreen {

    /** The sheet draws itself over the page, which stays shown under it. */
    override fun provideDialogConfig(): DialogScreen.DialogConfig = DialogScreen.DialogConfig.Custom

    @Composable
    override fun BottomSheetContent() {
        val scope = LocalDiScope.current
        // Looked up once per DI scope, so recompositions reuse the same listener and feature.
        val listener = remember(scope) { scope.getInstance(ActionBottomSheetListener::class.java) }
        val feature = remember(scope) { scope.getInstance(EmployerInfoFeature::class.java) }
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        // Fires whenever this content leaves the composition, so the feature's dialog state is
        // cleared however the sheet goes away; a pick also clears it through SelectAction's own
        // ActionDialogDismissed.
        DisposableEffect(feature) {
            onDispose { feature.accept(EmployerInfoFeature.Wish.DismissMenu) }
        }
        // Maps each button spec back to its action so the click callback, which gets only the
        // spec, can recover it.
        val specs = remember(actions) {
            actions.associateBy { ActionListButtonSpec(label = TextRes.fromRes(it.titleRes), mode = ButtonSpec.Mode.Tertiary) }
        }
        AlrorixActionList(spec = ActionListSpec(specs.keys.toList())) { clicked ->
            coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                specs[clicked]?.let { listener.onActionClick(it.name) }
            }
        }
    }
}
