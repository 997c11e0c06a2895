package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.ViewModelLifecycleObserver
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import vacancy.screen.VacancyAction

/**
 * The vacancy itself, the first screen of the vacancy's stack: its view model comes from the stack's scope, which
 * holds the vacancy's params; the vacancy's text it asks to share goes to the system's share sheet, its video and the links
 * tapped in its description to the system's player or browser. Only the key is parcelled.
 */
internal class NorleTecAlrorixScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val viewModel = remember(scope) { scope.getInstance(NorleTecAlrorixViewModel::class.java) }
        LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
        val uiState by viewModel.uiStateObservable.subscribeAsState(viewModel.initialUiState)
        val context = LocalContext.current
        DisposableEffect(viewModel) {
            val shares = viewModel.singleEventsObservable.subscribe { action ->
                if (action is VacancyAction.ShareVacancy) {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.text)
                    context.startActivity(Intent.createChooser(send, null))
                }
            }
            val links = viewModel.urlRequests.subscribe { url ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            onDispose {
                shares.dispose()
                links.dispose()
            }
        }
        NorleTecScreen(uiState, viewModel::onReloadClick, modifier)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<NorleTecAlrorixScreen> {
        override fun createFromParcel(parcel: Parcel): NorleTecAlrorixScreen =
            NorleTecAlrorixScreen(parcel.readParcelable<ScreenKey>(NorleTecAlrorixScreen::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<NorleTecAlrorixScreen?> = arrayOfNulls(size)
    }
}
