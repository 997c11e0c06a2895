/*
 * Builds the delete confirmation alert in the same shape as the decline alert: a title, a negative
 * primary button labelled delete, and a neutral secondary button that reuses the cancel text.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Builds the negotiation delete alert's spec: its question, the delete button and the cancel button.
 */
object NegotiationDeleteAlertSpecFactory {

    /**
     * Each call returns a new AlertSpec built only from string resource ids held in
     * NegotiationListRes.
     */
    fun create(): AlertSpec = AlertSpec(
        title = TextRes.fromRes(NegotiationListRes.Strings.deleteAlertTitle),
        primaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.delete)),
            ButtonSpec.Style.Negative,
        ),
        secondaryButton = AlertSpec.AlertButtonSpec(
            ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.cancel)),
            ButtonSpec.Style.Neutral,
        ),
    )
}
