/*
 * Assembles a full service item from one network item by handing each part to its own converter:
 * the base fields, the promo, the packages and the orders. A missing promo aborts the conversion
 * with a ConvertException. A null orders list stays null rather than becoming empty.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceItemNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFullItem
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceFullItemConverter(
    private val itemConverter: ApplicantServiceItemConverter,
    private val promoConverter: ApplicantServicePromoConverter,
    private val packageConverter: ApplicantServicePackageConverter,
    private val orderConverter: ApplicantServiceOrderConverter,
) {

    fun convert(item: ApplicantServiceItemNetwork): ApplicantServiceFullItem {
        val baseItem = itemConverter.convert(item)
        // The promo check runs after the base item has already been converted, so a failure in the
        // base fields is reported before a missing promo.
        val promo = item.promo?.let(promoConverter::convert)
            ?: throw ConvertException("'promo' must not be null")
        // Packages are converted without a null check, unlike orders on the next line.
        val packages = item.packages.convertAll(packageConverter::convert)
        val orders = item.orders?.convertAll(orderConverter::convert)
        return ApplicantServiceFullItem(
            item = baseItem,
            promo = promo,
            packages = packages,
            orders = orders,
        )
    }
}
