/*
 * Draws the employer account merge offer from the view model's state stream, read as Compose
 * state, and sends every click straight to a view model method. Only isMergeAvailable changes what
 * is drawn; the login comes from the params and never from the state.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.android.R
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The employer account merge offer: the login of [params] belongs to an employer; while the merge is
 * offered, the employer app or the offer's cancel; registering as an applicant, or closing.
 */
@Composable
internal fun EmployerAccountMergeViewModelUi(params: EmployerAccountMergeParams, viewModel: EmployerAccountMergeViewModel) {
    // currentUiState may be null before the first state; the fallback keeps the merge buttons
    // hidden until one arrives.
    val uiState by viewModel.uiStateObservable.subscribeAsState(
        viewModel.currentUiState ?: EmployerAccountMergeUiState(isMergeAvailable = false),
    )
    // The column's tag is internal so other code in the module can find the offer; the button tags
    // stay private to this file.
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag(EMPLOYER_ACCOUNT_MERGE_TAG)) {
        TextButton(onClick = viewModel::onCloseClick, modifier = Modifier.testTag(CLOSE_TAG)) {
            Text(stringResource(R.string.employer_account_merge_close))
        }
        Text(stringResource(R.string.employer_account_merge_title, params.login))
        // The employer app and cancel buttons exist only while the merge is available, so their
        // clicks cannot reach the view model otherwise.
        if (uiState.isMergeAvailable) {
            Button(
                onClick = viewModel::onEmployerAppClick,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(EMPLOYER_APP_TAG),
            ) {
                Text(stringResource(R.string.employer_account_merge_employer_app))
            }
            TextButton(onClick = viewModel::onCancelClick, modifier = Modifier.fillMaxWidth().testTag(CANCEL_TAG)) {
                Text(stringResource(R.string.employer_account_merge_cancel))
            }
        }
        // Shown in every state, like the close button.
        TextButton(onClick = viewModel::onRegisterClick, modifier = Modifier.fillMaxWidth().testTag(REGISTER_TAG)) {
            Text(stringResource(R.string.employer_account_merge_register))
        }
    }
}

/**
 * Test tags for the offer and each of its buttons.
 */
internal const val EMPLOYER_ACCOUNT_MERGE_TAG = "employer_account_merge"
private const val CLOSE_TAG = "employer_account_merge_close"
private const val EMPLOYER_APP_TAG = "employer_account_merge_employer_app"
private const val CANCEL_TAG = "employer_account_merge_cancel"
private const val REGISTER_TAG = "employer_account_merge_register"
