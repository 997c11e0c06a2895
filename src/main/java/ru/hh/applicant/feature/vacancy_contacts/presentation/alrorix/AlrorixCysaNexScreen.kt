/*
 * Shows a vacancy's employer contacts. The Modo screen only delegates to CysaNexContent, which the
 * bottom sheet also uses. The content gets its interactor from the facade's scope and reports the
 * view in an effect. Phone and email clicks go through the interactor together with the vacancy id
 * and a VACANCY label. When neither a phone nor an email exists, it shows an empty-contacts note.
 */
package ru.hh.applicant.feature.vacancy_contacts.presentation.alrorix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexFacade
import ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * The contacts of a vacancy's employer: the contact person, a phone that opens the dialler and an
 * email that opens a new letter. Showing them is reported once.
 */
@Parcelize
class AlrorixCysaNexScreen(
    private val arguments: CysaNexArguments,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        CysaNexContent(arguments, modifier)
    }

    companion object {
        /**
         * Test tags set on the column, the phone button and the email button below.
         */
        const val CONTACTS_TAG = "vacancy_contacts"
        const val PHONE_TAG = "vacancy_contacts__phone"
        const val EMAIL_TAG = "vacancy_contacts__email"
    }
}

@Composable
internal fun CysaNexContent(arguments: CysaNexArguments, modifier: Modifier = Modifier) {
    // A new interactor is looked up only when arguments change, not on each recomposition.
    val interactor = remember(arguments) { CysaNexFacade().scope.getInstance(CysaNexInteractor::class.java) }
    // Runs onVacancyViewed on first composition and again only if arguments change. Note that it
    // takes advContext before vacancyId.
    LaunchedEffect(arguments) {
        interactor.onVacancyViewed(arguments.advContext, arguments.vacancyId)
    }
    // Rebuilt on each composition; the context is always VACANCY, whatever screen opened the
    // contacts.
    val hhtmLabel = HhtmLabel(HhtmContext.VACANCY)
    val contacts = arguments.employer.contacts
    Column(modifier.padding(16.dp).testTag(AlrorixCysaNexScreen.CONTACTS_TAG)) {
        Text(stringResource(R.string.vacancy_contacts_title), style = MaterialTheme.typography.h6)
        Text(arguments.employer.name, modifier = Modifier.padding(top = 8.dp))
        // With contacts null, no name, phone or email is shown.
        contacts?.name?.let { name -> Text(name, modifier = Modifier.padding(top = 8.dp)) }
        contacts?.phone?.let { phone ->
            TextButton(
                onClick = { interactor.callPhone(phone, arguments.vacancyId, hhtmLabel) },
                modifier = Modifier.testTag(AlrorixCysaNexScreen.PHONE_TAG),
            ) {
                Text(phone)
            }
        }
        contacts?.email?.let { email ->
            TextButton(
                onClick = { interactor.sendEmail(email, arguments.vacancyId, hhtmLabel) },
                modifier = Modifier.testTag(AlrorixCysaNexScreen.EMAIL_TAG),
            ) {
                Text(email)
            }
        }
        // Both safe calls yield null when contacts is null, so the note shows. It also shows when
        // contacts has only a name, in which case the name appears above it.
        if (contacts?.phone == null && contacts?.email == null) {
            Text(stringResource(R.string.vacancy_contacts_empty), modifier = Modifier.padding(top = 8.dp))
        }
    }
}
