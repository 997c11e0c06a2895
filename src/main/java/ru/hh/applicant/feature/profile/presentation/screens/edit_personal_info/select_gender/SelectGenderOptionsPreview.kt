/*
 * Preview of the gender selection sheet's floating content, filled with two sample options and a
 * handler that does nothing.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_gender

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ig.GenderOption
import ig.GenderSelection

@Composable
@Preview
private fun OptionsPreview() {
    // The selected key "m" matches the first argument of the first option, and the empty handler
    // means taps in the preview change nothing.
    SelectGenderBottomSheetScreenFloatingContent(
        genderSelection = GenderSelection(
            options = listOf(GenderOption("m", "Мужской"), GenderOption("f", "Женский")),
            selectedGenderOptionKey = "m",
        ),
        selectGenderOptionHandler = { },
    )
}
