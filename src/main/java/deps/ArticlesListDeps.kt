package deps

/**
 * What the articles list needs from the app: opening an article's page.
 */
interface ArticlesListDeps {
    fun openUrl(url: String)
}
