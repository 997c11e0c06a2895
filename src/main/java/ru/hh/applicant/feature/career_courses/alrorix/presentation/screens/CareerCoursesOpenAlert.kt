/*
 * Defines an alert screen whose title, message and analytics label all switch on the params'
 * isOneTimePromo flag. The base alert class gets the spec from provideAlertSpec, resolves its
 * callbacks from the DI scope and calls bindFacade, which opens the params URL through the host.
 * The screen is Parcelable: writeToParcel writes the screen key and then the params, and CREATOR
 * reads them back in that same order.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.screens

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey

import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost
import ru.hh.applicant.feature.career_courses.alrorix.presentation.CareerCoursesOpenAlertCallbacks
import ru.hh.applicant.feature.career_courses.alrorix.presentation.CareerCoursesOpenAlertParams
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertScreenV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

import strings.AlertStringIds
import toothpick.Scope

internal class CareerCoursesOpenAlert(
  override val screenKey: ScreenKey = generateScreenKey(),
  private val params: CareerCoursesOpenAlertParams
) : AlrorixAlertScreenV1(screenKey = screenKey) {

  /**
   * Fixed once at construction, so the analytics context matches the flag the screen was created
   * with.
   */
  override val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(
    customHhtmContext = getHhtmContext(params.isOneTimePromo)
  )


  /**
   * Only title and message depend on the flag; the icon and single primary button are the same for
   * both variants.
   */
  @Composable
  override fun provideAlertSpec(): AlertSpec =
    rememberAlertSpec(
      message = createMessage(params.isOneTimePromo),
      title = createTitle(params.isOneTimePromo),
      icon = AlertSpec.AlertIcon(AlrorixTheme.icons.info.id, AlertSpec.AlertIcon.AlertIconStyle.NEUTRAL),
      primaryButton = AlertSpec.AlertButtonSpec(
        ButtonSpec.State(
          TextRes.fromRes(AlertStringIds.buttonText)
        )
      )
    )

  /**
   * Resolved by type with a null name, so the scope must bind CareerCoursesOpenAlertCallbacks.
   */
  override fun createCallbacks(diScope: Scope): AlertEnvListener =
    diScope.getInstance(CareerCoursesOpenAlertCallbacks::class.java, null)

  /**
   * Each call to bindFacade opens params.url right away through the host taken from the scope.
   */
  override fun bindFacade(diScope: Scope) {
    diScope.getInstance(CareerCoursesHost::class.java, null).openUrl(params.url)
  }

  override fun describeContents(): Int =
    0

  /**
   * Field order here must match createFromParcel, or the params would be read from the wrong
   * position.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(screenKey, flags)
    params.writeToParcel(parcel, flags)
  }

  /**
   * true selects the first-open strings, false the promocode strings; createMessage below follows
   * the same rule.
   */
  private fun createTitle(isOneTimePromo: Boolean) =
    TextRes.fromRes(if (isOneTimePromo) AlertStringIds.firstOpenTitle else AlertStringIds.promocodeTitle)

  private fun createMessage(isOneTimePromo: Boolean) =
    TextRes.fromRes(if (isOneTimePromo) AlertStringIds.firstOpenMessage else AlertStringIds.promocodeMessage)

  /**
   * Only hhLabel varies with the flag; analyticsLabel stays constant.
   */
  private fun getHhtmContext(isOneTimePromo: Boolean): BaseHhtmContext = object : BaseHhtmContext {
    private fun getLabel() =
      if (isOneTimePromo) "career_courses_first_open_alert" else "career_courses_promocode_alert"

    override val hhLabel: String = getLabel()
    override val analyticsLabel: String = ""
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CareerCoursesOpenAlert> {
      override fun createFromParcel(source: Parcel): CareerCoursesOpenAlert =
        CareerCoursesOpenAlert(
          screenKey = source.readParcelable<ScreenKey>(CareerCoursesOpenAlert::class.java.classLoader)!!,
          params = CareerCoursesOpenAlertParams.CREATOR.createFromParcel(source)
        )

      override fun newArray(size: Int): Array<CareerCoursesOpenAlert?> = arrayOfNulls(size)
    }
  }
}
