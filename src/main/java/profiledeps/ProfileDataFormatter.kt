package profiledeps

import servicedeps.ProfileDependency

/** The app's profile as the resume profile's scope gives it. */
interface ProfileDataFormatter : ProfileDependency
