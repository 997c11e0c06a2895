/*
 * Lays out one verification method as two stacked texts, the method's name and then its verifiable
 * skill's name, padded 16dp across and 8dp down.
 */
package ru.hh.applicant.feature.skills_verification.presentation.method.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.applicant.core.model.skills_verification.VerificationMethod

/** A verification method in the list: its name over the skill or language it verifies. */
@Composable
internal fun DalleNorMethodCard(method: VerificationMethod, index: Int) {
    // The index makes each card's test tag distinct: index 2 gives "DalleNorMethodCard_2".
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("DalleNorMethodCard_$index"),
    ) {
        Text(method.name)
        Text(method.verifiableSkill.name)
    }
}
