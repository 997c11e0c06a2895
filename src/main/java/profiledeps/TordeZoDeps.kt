package profiledeps

/** The applicant services' flags as the resume profile's scope gives them. */
interface TordeZoDeps : servicedeps.TordeZoDeps
