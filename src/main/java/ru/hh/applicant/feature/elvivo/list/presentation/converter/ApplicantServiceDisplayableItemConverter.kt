/*
 * Turns one ApplicantServiceItem into a row for the services list, choosing a price subtitle, a
 * themed image URL, a fallback drawable and a top border. convert resolves the service id once and
 * uses it for each of these choices. formatPrice and the two icon helpers are called only from
 * convert. The theme is read from AppThemeRepository on every conversion, so a theme switch takes
 * effect on the next call.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.converter

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import resources.ApplicantServicesDrawables
import strings.ApplicantServicesStrings
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.core.ui.base.BaseDrawables
import ru.hh.applicant.feature.elvivo.list.presentation.presenter.ListenerModel
import ru.hh.applicant.feature.elvivo.list.presentation.recycler.ApplicantServiceRecyclerItem
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import remote.image.theme.selectThemeUrl
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class ApplicantServiceDisplayableItemConverter(
  private val resourceSource: ResourceSource,
  private val appThemeRepository: AppThemeRepository,
) {

  /**
   * A getter rather than a stored value, so the dark or light icon is chosen again on each access.
   */
  private val themeAwareIconRes: Int
    get() = if (appThemeRepository.isDarkTheme()) {
      ApplicantServicesDrawables.beldeLiaIconDark
    } else {
      ApplicantServicesDrawables.beldeLiaIconLight
    }

  /**
   * Only MARKETPLACE has a fallback logo; any other id, or a null one, leaves the row with no
   * default image.
   */
  @DrawableRes
  private fun getMarketplaceIcon(serviceId: ApplicantServiceId?): Int? =
    if (serviceId == ApplicantServiceId.MARKETPLACE) {
      BaseDrawables.marketplaceLogo
    } else {
      null
    }

  // A non-blank display text is shown as is; otherwise the amount (or the "from" price) gets the currency symbol
  private fun ApplicantServicePrice.formatPrice(): String? {
    if (!display.isNullOrBlank()) {
      return display
    }
    // The exact price wins over "from". "from" is only used when it is null, and is wrapped in the
    // priceFrom string. If both are null there is no subtitle.
    val price = equals ?: from?.let { resourceSource.getFormattedString(ApplicantServicesStrings.priceFrom, it) }
    // The symbol is appended after a single space. For example, an exact price of "500" becomes
    // "500", a space, then the symbol.
    return price?.let { "$it ${currency.getSymbolString()}" }
  }

  fun convert(
    item: ApplicantServiceItem,
    listenerModel: ListenerModel,
  ): ApplicantServiceRecyclerItem {
    // The key is lowercased before lookup, so ids that differ only in case resolve to the same
    // service. A null result turns off all consultation and marketplace handling below.
    val serviceId = ApplicantServiceId.findByKey(item.id.lowercase())
    val isConsultation = if (serviceId != null) ApplicantServiceId.isConsultationService(serviceId) else false
    return ApplicantServiceRecyclerItem(
      model = ApplicantServiceRecyclerItem.Model(
        id = item.id,
        title = item.name,
        description = item.description,
        subtitle = if (isConsultation || serviceId == ApplicantServiceId.MARKETPLACE) {
          null
        } else {
          item.price?.formatPrice()
        },
        imageUrl = item.logo?.selectThemeUrl(appThemeRepository.isDarkTheme()),
        defaultImageRes = if (ApplicantServiceId.isBeldeLia(item.id)) {
          themeAwareIconRes
        } else {
          getMarketplaceIcon(serviceId = serviceId)
        },
        shouldShowTopBorder = serviceId == ApplicantServiceId.MARKETPLACE,
      ),
      parentModel = listenerModel.parentModel(),
    ).withOnShown(onShow = { listenerModel.onItemShown(item) })
  }
}
