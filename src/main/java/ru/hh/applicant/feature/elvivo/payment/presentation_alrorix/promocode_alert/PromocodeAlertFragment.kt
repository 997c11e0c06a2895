/*
 * Shows a bottom-sheet alert about a marketplace promocode, with a positive icon and a single
 * Close button. The base alert fragment reads contentClass and alertParams to build the sheet.
 * Every dismissal is routed to the activity's back handling. Screen analytics are resolved from
 * the fragment's DI scope and handed to the screen-shown plugin.
 */
package ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert

import paymentstrings.PaymentAlertStrings
import androidx.compose.runtime.internal.StabilityInferred
import commonres.ErrorStringRes
import ru.hh.applicant.feature.elvivo.payment.presentation_alrorix.promocode_alert.analytics.PromocodeAlertAnalytics
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.AlertContent
import ru.hh.shared.core.ui.bottomsheet.presentation.alert.base.BaseAlertFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetEvent
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.Scope

@StabilityInferred(parameters = 1)
class PromocodeAlertFragment : BaseAlertFragment() {
    /**
     * The scope lookup is wrapped in a lambda, so it runs when the plugin invokes it rather than
     * in the constructor.
     */
    init {
        screenShownPlugin {
            di
                .scope
                .getInstance(PromocodeAlertAnalytics::class.java, null)
        }
    }

    /**
     * Ignores both the scope and the event, so every dismiss reason leads to the same back press
     * on the activity.
     */
    override fun handleDismissReason(parentScope: Scope, dismissReason: BottomSheetEvent) {
        requireActivity().onBackPressed()
    }

    override val contentClass: Class<out AlertContent>
        get() = PromocodeAlertDelegate::class.java

    /**
     * Rebuilt on each read. The title and message come from payment string resources, and the
     * button label comes from the shared CLOSE string, styled as accent.
     */
    override val alertParams: AlertParams
        get() = AlertParams(
            spec = AlertSpec(
                title = TextRes.fromRes(PaymentAlertStrings.promocodeInfoMarketplaceTitle),
                message = TextRes.fromRes(PaymentAlertStrings.promocodeInfoMarketplaceBody),
                icon = AlertSpec.AlertIcon(AlrorixTheme.icons.positive.id, AlertSpec.AlertIcon.AlertIconStyle.POSITIVE),
                primaryButton = AlertSpec.AlertButtonSpec(
                    state = ButtonSpec.State(
                        label = TextRes.fromRes(ErrorStringRes.CLOSE),
                    ),
                    style = ButtonSpec.Style.Accent
                ),
            )
        )

    /**
     * The fragment takes no arguments, so creation needs no bundle.
     */
    companion object {
        fun create(): PromocodeAlertFragment = PromocodeAlertFragment()
    }
}
