/*
 * Renders the questions block: the header, the optional subheader, then one tappable column for
 * each question. Each question reports its text to onShown when first composed. A tap hands the
 * whole VacancyQuestionUiState to onClick, so the caller gets both the question and the answer.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.questions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The questions the applicant may ask the employer: the block's title and line, then each question with the
 * employer's usual answer under it, which is reported shown once and goes to [onClick] when tapped.
 */
@Immutable
data class VacancyQuestionsModel(
    private val block: QuestionsBlockModel,
    private val onClick: (VacancyQuestionUiState) -> Unit,
    private val onShown: (String) -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
            AlrorixText(spec = MTextSpec(block.headerText, AlrorixTextTypography.TitleSemibold5))
            // With a null subheader nothing is drawn, and the first question follows the header
            // directly.
            block.subheaderText?.let {
                AlrorixText(
                    spec = MTextSpec(it, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
                    modifier = Modifier.padding(top = 4.dp),
                )
            }
            // The effect is keyed on the question text, so it fires once when the question is
            // composed and again only if that text changes.
            block.questions.forEach { question ->
                LaunchedEffect(question.question) { onShown(question.question) }
                // The whole column, question plus answer, is the tap target. The 12dp top padding
                // comes before clickable, so the gap is part of that target too.
                Column(modifier = Modifier.padding(top = 12.dp).clickable { onClick(question) }) {
                    AlrorixText(spec = MTextSpec(question.question, AlrorixTextTypography.LabelRegular3))
                    // A blank answer, empty or only whitespace, is not drawn, so the question
                    // stands alone.
                    if (question.answer.isNotBlank()) {
                        AlrorixText(spec = MTextSpec(question.answer, AlrorixTextTypography.LabelRegular4, MTextSpec.Style.Secondary))
                    }
                }
            }
        }
    }

    override val key: String
        get() = "VacancyQuestions"
}
