package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.container

import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyExternalUrlPublisher
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixScreen
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.NorleTecAlrorixViewModel
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The vacancy screen's stack: it starts with the vacancy that [params] names, and its scope holds [params], the
 * stack itself (as StackNavContainer), the one aggregator of the vacancy for the screens it shows, the vacancy's one
 * view model (kept while a sheet covers the vacancy, so its news is handled once) and the publisher of
 * the addresses its cells open outside the app and of the employer's badge cards' actions.
 */
class NorleTecAlrorixContainerScreen(
    private val params: VacancyParams,
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(NorleTecAlrorixScreen()),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        ProvideScope(
            moduleProvider = {
                module {
                    bind<VacancyParams>().toInstance(params)
                    bind<NorleTecAggregator>().singleton()
                    bind<NorleTecAlrorixViewModel>().singleton()
                    bind<NegotiationNoUiAlrorixViewModel>().singleton()
                    bind<VacancyExternalUrlPublisher>().toInstance(VacancyExternalUrlPublisher())
                    bind<EmployerBadgeDialogActionPublisher>().toInstance(EmployerBadgeDialogActionPublisher())
                }
            },
        ) {
            TopScreenContent(modifier)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(params)
        parcel.writeParcelable(navModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<NorleTecAlrorixContainerScreen> {
        override fun createFromParcel(parcel: Parcel): NorleTecAlrorixContainerScreen {
            val loader = NorleTecAlrorixContainerScreen::class.java.classLoader
            val params = parcel.readSerializable() as VacancyParams
            return NorleTecAlrorixContainerScreen(params, parcel.readParcelable<NavModel<StackState, StackAction>>(loader)!!)
        }

        override fun newArray(size: Int): Array<NorleTecAlrorixContainerScreen?> = arrayOfNulls(size)
    }
}
