/*
 * A list cell drawn with Compose: renderContent fills the given ComposeView with an HHTheme
 * column, and diffingStrategy builds a CellDescriptor from the title and the other shown values.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * The skills verification card: its title, the methods offered and its two actions, each shown while it has a text.
 */
class AldaLixVerificationCardCell(
    private val title: String,
    private val methods: List<String>,
    private val verifyText: String?,
    private val skillsText: String?,
    private val onVerifyClick: () -> Unit,
    private val onSkillsClick: () -> Unit,
) : GartaNex() {

    /**
     * The title is the descriptor's first argument, and the methods with both button texts its
     * second; the click lambdas are not passed in.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(title, listOf(methods, verifyText, skillsText))

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(title)
                    methods.forEach { Text(it) }
                    // With methods = [], the column holds only the title and whichever buttons
                    // have text; the verify button always comes before the skills button, each
                    // wired to its own lambda.
                    verifyText?.let { TextButton(onClick = onVerifyClick) { Text(it) } }
                    skillsText?.let { TextButton(onClick = onSkillsClick) { Text(it) } }
                }
            }
        }
    }
}
