package delta

import app.identity.KeyProvider
import ru.hh.android._mediator.image_file_utils.ApplicantAuthoritySourceImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The image file utilities' mediator: the file provider authority is the app's KeyProvider.
 */
fun Module.bindDeltaDeps() {
    bind<KeyProvider>().toClass<ApplicantAuthoritySourceImpl>()
}
