package support

import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import toothpick.InjectConstructor

/**
 * What a letter to the tech support says of the app it is written from.
 */
@InjectConstructor
class SupportInfo(private val applicationInfoService: ApplicationInfoService) {

    /**
     * The letter's subject: the app's name and the version it was released under.
     */
    fun getSubject(): String = "${applicationInfoService.getAppLabel()} ${applicationInfoService.getReleaseInfo()}".trim()
}
