/*
 * Shows the gender choices from ProfileDependencies.loadGenders and records the tapped one in the
 * shared EditPersonalInfoFeature. The list loads on the background scheduler, arrives on the main
 * one, and is read as Compose state that starts as an empty list. A failed load also gives an
 * empty list, so no options show. The chosen gender is matched to the options by id. A tap sends
 * an analytics event, passes the option to the feature as a Gender and goes back.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_gender

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import ig.GenderOption
import ig.GenderSelection
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.analytics.SelectGenderAnalytics
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The personal info sheet's gender select: the genders of the dictionary, the chosen one marked; a
 * tap chooses one, tells the screen's analytics, and goes back to the sheet's fields.
 */
@Parcelize
class SelectGenderBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val navigation = LocalStackNavigation.current
        val feature = remember(scope) { scope.getInstance(EditPersonalInfoFeature::class.java) }
        val analytics = remember(scope) { scope.getInstance(SelectGenderAnalytics::class.java) }
        // remember(scope) keeps one stream for each DI scope, so recomposition does not restart
        // the load; a new scope starts a new one.
        val genders by remember(scope) {
            val schedulers = scope.getInstance(SchedulersProvider::class.java)
            // onErrorReturnItem turns a failed load into an empty list, so the stream ends
            // normally instead of with an error.
            scope.getInstance(ProfileDependencies::class.java).loadGenders().toObservable()
                .onErrorReturnItem(emptyList())
                .subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.mainScheduler())
        }.subscribeAsState(emptyList())
        SelectGenderBottomSheetScreenFloatingContent(
            genderSelection = GenderSelection(
                options = genders.map { GenderOption(it.id, it.name) },
                selectedGenderOptionKey = feature.state.personalInfo.gender.id,
            ),
            selectGenderOptionHandler = { option ->
                analytics.sendGenderSelectEvent(option.key, option.name)
                feature.accept(EditPersonalInfoFeature.Wish.SelectGender(Gender(option.key, option.name)))
                navigation.back()
            },
            modifier = modifier,
        )
    }
}

/** The gender options, one row each; the chosen one is marked. */
@Composable
fun SelectGenderBottomSheetScreenFloatingContent(
    genderSelection: GenderSelection,
    selectGenderOptionHandler: (GenderOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        genderSelection.options.forEach { option ->
            val chosen = option.key == genderSelection.selectedGenderOptionKey
            AlrorixText(
                spec = MTextSpec(if (chosen) "✓ ${option.name}" else option.name, AlrorixTextTypography.ParagraphRegular2),
                modifier = Modifier.fillMaxWidth().testTag("select_gender_${option.key}").clickable { selectGenderOptionHandler(option) },
            )
        }
    }
}
