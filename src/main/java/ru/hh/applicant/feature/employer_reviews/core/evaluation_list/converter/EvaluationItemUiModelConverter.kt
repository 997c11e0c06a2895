/*
 * Turns a domain EvaluationItemModel into the EvaluationItem shown on a recommendation card.
 * convert copies the identity fields, joins position and area through the resource source, derives
 * the mapped flag from the draft state and attaches fixed rate-up and rate-down button states.
 * Fresh button states are built on every call, and no state is kept between calls.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter

import app.res.ResourceIds
import db.StringResIds
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.model.EvaluationItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import toothpick.InjectConstructor

@InjectConstructor
class EvaluationItemUiModelConverter(private val resourceSource: ResourceSource) {
    /**
     * Returns the bare position when area is null or the formatted string comes back null.
     * Otherwise the resource receives position and then area as its arguments.
     */
    private fun localizeArea(position: String, area: String?): String {
        if (area == null) return position

        val pluralRes = resourceSource.getString(
          StringResIds.positionInArea,
          position,
          area,
        )
        return pluralRes ?: position
    }

    private fun buildRateButtonState(rateUp: Boolean): ButtonSpec.State {
        val icon: Int
        val text: Int
        if (rateUp) {
            icon = ResourceIds.rateUpIcon
            text = StringResIds.rateUpText
        } else {
            icon = ResourceIds.rateDownIcon
            text = StringResIds.rateDownText
        }

        return ButtonSpec.State(
          label = TextRes.fromRes(text),
          icon = IconRes(icon),
        )
    }

    /**
     * A draft review wins over mapping: hasDraftReview true with isEmployerMapped true gives
     * isEmployerMapped false. A null position gives null whatever the area, and missing logoUrls
     * gives a null logo.
     */
    fun convert(item: EvaluationItemModel) = EvaluationItem(
      employerId = item.employerId,
      employerName = item.employerName,
      position = item.position?.let { localizeArea(it, item.area) },
      logoUrl = item.logoUrls?.medium,
      hasDraftReview = item.hasDraftReview,
      isEmployerMapped = !item.hasDraftReview && item.isEmployerMapped,
      rateUpButton = buildRateButtonState(rateUp = true),
      rateDownButton = buildRateButtonState(rateUp = false),
    )
}
