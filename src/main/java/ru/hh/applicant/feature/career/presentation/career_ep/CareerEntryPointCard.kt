package ru.hh.applicant.feature.career.presentation.career_ep

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R

/**
 * The career entry point's card: its title and the action that opens the career platform; a tap
 * anywhere on it opens the platform.
 */
@Composable
internal fun CareerEntryPointCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier.clickable(onClick = onClick).padding(16.dp).testTag("career_entry_point")) {
        Text(stringResource(R.string.career_entry_point_title))
        Text(stringResource(R.string.career_entry_point_action))
    }
}
