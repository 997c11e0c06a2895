/*
 * Compose cell for the salary: a column with the title over the amount or the hint. The whole
 * column is one tap target that hands the current salary, null when none is told, to onClick.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.cells

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex

/**
 * The salary at the employer: its title over the amount, or [hint] while none is told; a tap edits
 * it.
 */
data class SalaryInputCell(
    private val title: String,
    private val salary: String?,
    private val hint: String,
    private val onClick: (String?) -> Unit,
) : GartaNex() {

    /**
     * Keyed on the class rather than on content, which fits a screen that holds one salary cell.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(SalaryInputCell::class, this)

    override fun renderContent(view: ComposeView) {
        view.setContent {
            Column(Modifier.testTag("employer_review_salary").clickable { onClick(salary) }.padding(vertical = 8.dp)) {
                Text(title)
                // A null salary shows the hint. The converter maps a blank salary to null, so ""
                // never shows here as an amount.
                Text(salary ?: hint)
            }
        }
    }
}
