/*
 * Draws the info screen from the view model's state and turns the view model's one-off events into
 * stack moves. Content keeps the view model attached while it is composed, reacts to events, and
 * picks one of four layouts. InfoContent lists the data's items in the order given and remembers
 * which questions are open. Header shows two fixed texts and, only when a subscribe label exists,
 * the button and the agreement text.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info

import Sc.InfoAction
import Sc.ScreenState
import Sc.ScreenState.Data.ContentItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.forward
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.FAQItem
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.FAQItemState
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.FAQTitleItem
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.toggleExpanded
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.footnote.FootnoteItem
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.service.ServiceItem
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.subscription.SubscriptionItem
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.text.BeldeLiaAgreementTextRes
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.BeldeLiaPaymentCheckScreen
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model.BeldeLiaPaymentCheckParams
import ru.hh.applicant.feature.hh_pro.info.presentation.payment_success.BeldeLiaInfoPaymentSuccessScreen
import ru.hh.applicant.feature.hh_pro.info.presentation.unsubscribe.BeldeLiaUnsubscribeScreen
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import strings.CommonStrings

/**
 * HH PRO's screen in its stack: the view model's state (loading, an error with a retry, not offered, or the
 * tariff's items); the payment's check, the success and the cancellation's confirmation open above it.
 */
@Parcelize
internal class BeldeLiaInfoContentScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val viewModel = rememberViewModel<BeldeLiaInfoViewModel>()
        val navigation = LocalStackNavigation.current
        // Keyed on the view model: attach runs on entering composition and detach on leaving it.
        // If the view model changes, the old one is detached before the new one is attached.
        DisposableEffect(viewModel) {
            viewModel.attach()
            onDispose { viewModel.detach() }
        }
        // Each event becomes one navigation move on this screen's stack.
        viewModel.DisposableRxEffect { event ->
            when (event) {
                is BeldeLiaInfoViewModel.Event.PaymentCheck ->
                    navigation.forward(BeldeLiaPaymentCheckScreen(BeldeLiaPaymentCheckParams(event.orderCode)))
                // Keeps only the bottom of the stack, which is this info screen as the container's
                // root, and puts the success screen on it. For example, [info, check] becomes
                // [info, success], dropping the check screen and anything else above.
                BeldeLiaInfoViewModel.Event.PaymentSuccess ->
                    navigation.dispatch(StackAction { StackState(it.stack.take(1) + BeldeLiaInfoPaymentSuccessScreen()) })
                // Pushed on top; the info screen stays beneath it.
                BeldeLiaInfoViewModel.Event.Unsubscribe -> navigation.forward(BeldeLiaUnsubscribeScreen())
            }
        }
        // Loading is shown until the first state arrives.
        val state by viewModel.uiStateObservable.subscribeAsState(ScreenState.Loading)
        // Shared by the loader and the not-offered text: full width, with 16dp on each side.
        val padding = Modifier.fillMaxWidth().padding(16.dp)
        // The local val allows the smart casts to Error and Data, which a delegated property does
        // not.
        when (val screen = state) {
            ScreenState.Loading -> AlrorixLoader(LoaderSpec.Size48, padding)
            // Only a title is shown here, with no retry, unlike the error layout.
            ScreenState.Unavailable -> AlrorixText(
                textRes = TextRes.fromRes(CommonStrings.landing_hh_pro_not_available_title),
                typography = AlrorixTextTypography.TitleSemibold5,
                modifier = padding,
            )
            is ScreenState.Error -> NetworkErrorPlaceholder(screen.error, { viewModel.onUiAction(InfoAction.Click.Reload) })
            is ScreenState.Data -> InfoContent(screen, modifier, viewModel::onUiAction)
        }
    }

    /**
     * Each item's id is its key in the LazyColumn, so ids must be unique within state.content; the
     * same key twice makes the list throw.
     */
    @Composable
    private fun InfoContent(state: ScreenState.Data, modifier: Modifier, onUiAction: (InfoAction) -> Unit) {
        // Open questions are held here by question id, apart from the view model's state, so new
        // data keeps a question open while its id is unchanged.
        var faqState by rememberSaveable { mutableStateOf(FAQItemState()) }
        LazyColumn(modifier = modifier.fillMaxSize()) {
            items(state.content, key = { it.id }) { item ->
                when (item) {
                    ContentItem.Header -> Header(state, onUiAction)
                    is ContentItem.Subscription -> SubscriptionItem(item.spec, onUiAction)
                    is ContentItem.Service -> ServiceItem(item.spec, onUiAction)
                    ContentItem.FaqItem.Title -> FAQTitleItem()
                    is ContentItem.FaqItem.Content -> {
                        val isExpanded = item.spec.id in faqState.expandedIds
                        FAQItem(item.spec, isExpanded) {
                            // Flips the state drawn in this composition, so open becomes closed
                            // and closed becomes open. It then reports the click with the question
                            // text, on opening and closing alike.
                            faqState = faqState.toggleExpanded(item.spec.id, !isExpanded)
                            onUiAction(InfoAction.Click.FAQItem(item.spec.question))
                        }
                    }
                    // The footnote takes both urls as they are; agreementUrl may be null, as the
                    // header's use of it shows.
                    ContentItem.Footnote -> FootnoteItem(state.agreementUrl, state.profitsProofUrl, onUiAction)
                }
            }
        }
    }

    @Composable
    private fun Header(state: ScreenState.Data, onUiAction: (InfoAction) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Both titles come from fixed string resources, not from the server.
            AlrorixText(textRes = TextRes.fromRes(R.string.services_belde_lia_inactive_title), typography = AlrorixTextTypography.TitleSemibold5)
            AlrorixSpacer(8.dp)
            AlrorixText(
                textRes = TextRes.fromRes(R.string.services_belde_lia_inactive_subtitle),
                typography = AlrorixTextTypography.ParagraphRegular2,
                style = MTextSpec.Style.Secondary,
            )
            // With no subscribe label, neither the button nor the agreement text is drawn, only
            // the two titles.
            state.subscribe?.let { subscribe ->
                AlrorixSpacer(24.dp)
                // The click sends the tariffId of the state this was composed with.
                AlrorixButton(
                    spec = ButtonSpec(subscribe, style = ButtonSpec.Style.Accent),
                    onClick = { onUiAction(InfoAction.Click.Subscribe(state.tariffId)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                AlrorixSpacer(8.dp)
                // A tapped link reports the agreement url; when the state has none, the tap does
                // nothing.
                AlrorixText(
                    textRes = BeldeLiaAgreementTextRes(),
                    typography = AlrorixTextTypography.LabelRegular5,
                    style = MTextSpec.Style.Secondary,
                    onClickUrl = { state.agreementUrl?.let { onUiAction(InfoAction.Click.Agreement(it)) } },
                )
            }
        }
    }
}
