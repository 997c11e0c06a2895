package photoexperiment

import experiments.facade.ExperimentKeyProvider

/**
 * The experiment that recommends a photo in the resume profile's header while the resume shows one to employers.
 */
class PhotoRecommendationExperiment : ExperimentKeyProvider {
    override val key: String = "android_applicant_photo_recommendation"
}
