/*
 * Lets the user type a birth date as text and hands it to the shared EditPersonalInfoFeature taken
 * from the DI scope. The field is seeded once from the feature's current birthday. On save the
 * text is parsed with a strict day-month-year format. A date that fails to parse or lies after now
 * sets an error flag; otherwise its epoch milliseconds go to the feature as SelectBirthDate and
 * the screen goes back. Any edit clears the error.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_birth_date

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The personal info sheet's birth date: typed as day, month and year ("dd.MM.yyyy"); a date that
 * is not one, or is still to come, is refused.
 */
@Parcelize
class SelectBirthDateBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val navigation = LocalStackNavigation.current
        val feature = remember(scope) { scope.getInstance(EditPersonalInfoFeature::class.java) }
        // Non-lenient parsing rejects out-of-range parts: "31.02.2000" fails instead of rolling
        // over into March.
        val format = remember { SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply { isLenient = false } }
        // Read only on first composition, and a null birthday gives an empty field.
        var text by remember { mutableStateOf(feature.state.personalInfo.birthday?.let { format.format(Date(it)) }.orEmpty()) }
        var isWrong by remember { mutableStateOf(false) }
        Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            AlrorixText(spec = MTextSpec(stringResource(R.string.profile_birth_date_title), AlrorixTextTypography.SubtitleSemibold1))
            BasicTextField(
                value = text,
                onValueChange = { text = it; isWrong = false },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("select_birth_date_input"),
            )
            if (isWrong) {
                AlrorixText(spec = MTextSpec(stringResource(R.string.profile_birth_date_wrong), AlrorixTextTypography.LabelRegular2))
            }
            AlrorixButton(
                spec = ButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.profile_personal_info_save)), style = ButtonSpec.Style.Accent),
                onClick = {
                    val date = runCatching { format.parse(text.trim()) }.getOrNull()?.takeIf { it.time <= System.currentTimeMillis() }
                    if (date == null) {
                        isWrong = true
                    } else {
                        // The value is midnight of the parsed day in the device's default time
                        // zone, as epoch milliseconds.
                        feature.accept(EditPersonalInfoFeature.Wish.SelectBirthDate(date.time))
                        // The screen is left only on a valid date; on a wrong one it stays and
                        // shows the error.
                        navigation.back()
                    }
                },
                modifier = Modifier.testTag("select_birth_date_save"),
            )
        }
    }

    private companion object {
        /**
         * One pattern both formats the seeded birthday and parses input, so an unchanged field
         * parses back to the same day.
         */
        const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
