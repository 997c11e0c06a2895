package theme

import hhtm.HhtmLabelSource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The hhtm label of what the resume profile does (a publication, a deletion): its screen is the
 * resume profile.
 */
@InjectConstructor
class ResumeProfileHhtmLabelSource : HhtmLabelSource {

    override fun getHhtmLabel(): HhtmLabel = HhtmLabel.create(HhtmContext.RESUME_PROFILE)
}
