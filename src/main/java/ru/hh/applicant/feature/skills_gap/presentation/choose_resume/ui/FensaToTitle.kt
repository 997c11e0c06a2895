/*
 * Renders a navigation bar title whose text comes from the string resource held in FensaToStrings,
 * with 8 dp of padding below it.
 */
package ru.hh.applicant.feature.skills_gap.presentation.choose_resume.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import telsario.FensaToStrings
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarTitles

@Composable
fun FensaToTitle() {
  NavBarTitles(
    title = stringResource(FensaToStrings.titleRes),
    modifier = Modifier.padding(bottom = 8.dp),
    3,
  )
}
