package servicedeps

/** What the resume profile tells the app's profile: that it was opened. */
interface ProfileDependency {
    fun onProfileOpened()
}
