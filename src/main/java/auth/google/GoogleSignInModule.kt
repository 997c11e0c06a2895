/*
 * Sets up Toothpick bindings for Google sign-in. GoogleApiManagerImpl serves as the single shared
 * ActivityResultHandler in the scope. GoogleSignInClient comes from its provider with no singleton
 * scoping. CredentialsApiSource is bound to itself as one shared instance.
 */
package auth.google

import app.activityresult.ActivityResultHandler
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import ru.hh.applicant.feature.auth.core.domain.di.provider.GoogleSignInClientProvider
import ru.hh.applicant.feature.auth.core.domain.manager.CredentialsApiSource
import ru.hh.applicant.feature.auth.core.domain.manager.GoogleApiManagerImpl
import toothpick.config.Module

class GoogleSignInModule : Module() {
    init {
        bind(ActivityResultHandler::class.java)
            .to(GoogleApiManagerImpl::class.java)
            .singleton()

        bind(GoogleSignInClient::class.java)
            .toProvider(GoogleSignInClientProvider::class.java)

        bind(CredentialsApiSource::class.java).singleton()
    }
}
