package deps

import resume.contracts.GartaTraSource
import resume.contracts.ResumeActions
import resume.contracts.ResumeAuthNavigator
import resume.contracts.ResumeFlags
import resume.contracts.ResumeListSource
import resume.contracts.ResumeResultSource
import resume.contracts.ResumeRouter
import resume.contracts.ResumeScreenState

/**
 * The resume list's dependencies under the names its classes ask for; the app binds the
 * contracts they stand for (ResumeListBindingsKt).
 */
typealias ResumeListUserDeps = GartaTraSource

typealias ResumeListProfileDeps = ResumeScreenState

typealias ResumeListResumeDeps = ResumeActions

typealias ResumeListResultRouterSource = ResumeResultSource

typealias ResumeListCommonDeps = ResumeFlags

typealias ResumeListUiModelsDeps = ResumeListSource

typealias ResumeListRouterSource = ResumeAuthNavigator

typealias ResumeListResumeRouterSource = ResumeRouter
