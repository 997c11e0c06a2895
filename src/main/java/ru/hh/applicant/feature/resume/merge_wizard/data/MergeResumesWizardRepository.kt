package ru.hh.applicant.feature.resume.merge_wizard.data

import io.reactivex.Single
import toothpick.InjectConstructor

@InjectConstructor
internal class MergeResumesWizardRepository(
    private val api: MergeResumesWizardHttpApi,
) {

    /**
     * True when the server lists more than one resume to merge.
     */
    fun needMergeResumes(): Single<Boolean> =
        api.getResumesDataForMerge().map { it.items.size > 1 }
}
