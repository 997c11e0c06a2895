/*
 * Maps the network service info block to the domain model. Title and subtitle are copied as they
 * are, and each entry of items is converted with ApplicantServiceInfoItemConverter through
 * convertAll.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceInfoNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceInfo
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceInfoConverter(
    private val itemConverter: ApplicantServiceInfoItemConverter,
) {

    fun convert(item: ApplicantServiceInfoNetwork): ApplicantServiceInfo {
        return ApplicantServiceInfo(
            title = item.title,
            items = item.items.convertAll(itemConverter::convert),
            subtitle = item.subtitle,
        )
    }
}
