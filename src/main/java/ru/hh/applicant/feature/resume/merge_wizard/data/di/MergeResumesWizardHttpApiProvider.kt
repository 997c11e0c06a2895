/*
 * Supplies the merge wizard's Retrofit interface to injection as a javax.inject Provider; each
 * call to get passes the interface class to the injected NetworkApiBuilder's createApi.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.di

import javax.inject.Provider
import ru.hh.applicant.feature.resume.merge_wizard.data.MergeResumesWizardHttpApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
internal class MergeResumesWizardHttpApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<MergeResumesWizardHttpApi> {

    override fun get(): MergeResumesWizardHttpApi = apiBuilder.createApi(MergeResumesWizardHttpApi::class)
}
