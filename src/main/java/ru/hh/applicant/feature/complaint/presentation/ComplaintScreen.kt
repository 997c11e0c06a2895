/*
 * A sheet screen that loads complaint reasons from the feature's repository, shows each one as a
 * button and sends the tapped reason for the vacancy or employer id. A failed load or send shows
 * an error line, and each new tap hides that line again. The repository comes from
 * ComplaintFacade's scope. It is the same object whose sent ids ComplaintApiImpl watches to close
 * this sheet.
 */
package ru.hh.applicant.feature.complaint.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.complaint.data.ComplaintReasonNetwork
import ru.hh.applicant.feature.complaint.data.ComplaintRepository
import ru.hh.applicant.feature.complaint.facade.ComplaintFacade

/**
 * The complaint about the vacancy (with [isVacancy]) or the employer [id]: the server's reasons, one of which a tap
 * sends; a failed load or send is told.
 */
@Parcelize
class ComplaintScreen(
    private val isVacancy: Boolean,
    private val id: String,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Remembered per screen instance, so recomposition does not look the repository up again.
        // The facade binds it as a singleton, so this is the instance ComplaintApiImpl observes.
        val repository = remember(this) { ComplaintFacade().scope.getInstance(ComplaintRepository::class.java) }
        var reasons by remember(this) { mutableStateOf(emptyList<ComplaintReasonNetwork>()) }
        var failed by remember(this) { mutableStateOf(false) }
        var sending by remember(this) { mutableStateOf<Disposable?>(null) }
        // Keyed on the repository, so the reasons load once when the screen enters composition.
        // Leaving composition disposes the load and the stored send, so neither callback writes
        // state after the screen is gone.
        DisposableEffect(repository) {
            val loading = repository.getReasons().subscribe({ reasons = it }, { failed = true })
            onDispose {
                loading.dispose()
                sending?.dispose()
            }
        }
        Column(modifier.padding(16.dp).testTag(TAG)) {
            Text(
                stringResource(if (isVacancy) R.string.feedback_complaint_button_complaint else R.string.feedback_complaint_button_self_complaint),
                style = MaterialTheme.typography.h6,
            )
            // Until the reasons arrive, or if they fail to load, the list is empty and only the
            // title shows. Each tap clears the error flag and keeps its send in sending, which
            // onDispose cancels.
            reasons.forEach { reason ->
                TextButton(
                    onClick = {
                        failed = false
                        sending = repository.send(isVacancy, id, reason.id).subscribe({}, { failed = true })
                    },
                    modifier = Modifier.testTag(REASON_TAG),
                ) {
                    Text(reason.name)
                }
            }
            // Shown under the reasons when either the load or the latest send has failed.
            if (failed) Text(stringResource(R.string.complaint_failed), modifier = Modifier.padding(top = 8.dp))
        }
    }

    companion object {
        const val TAG = "complaint"
        const val REASON_TAG = "complaint__reason"
    }
}
