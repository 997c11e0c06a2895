/*
 * Gathers the search results' R.string ids in one object sorted by name, so related ids such as
 * the empty states, map states and hints sit together under a shared prefix; the fields hold ids
 * only, and callers resolve them through Android resources.
 */
package strings

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * Texts of the vacancy search results: the list, its empty and error screens, its hints and banners,
 * the map and the sort orders.
 */
object SearchStrings {
    /**
     * The autosearch title and subscribe caption of a plain search; the company variants below
     * pair up the same way.
     */
    @StringRes val autosearchSubscribe: Int = R.string.search_result_autosearch_subscribe
    @StringRes val autosearchTitle: Int = R.string.search_result_autosearch_title
    /**
     * blackListed and blacklisted differ only in letter case and point to different resources, so
     * the spelling decides which text appears.
     */
    @StringRes val blackListedErrorButton: Int = R.string.search_result_black_listed_error_button
    @StringRes val blackListedErrorMessage: Int = R.string.search_result_black_listed_error_message
    @StringRes val blackListedErrorTitle: Int = R.string.search_result_black_listed_error_title
    @StringRes val blacklistedAction: Int = R.string.search_result_blacklisted_action
    @StringRes val blacklistedSubtitle: Int = R.string.search_result_blacklisted_subtitle
    @StringRes val blacklistedTitle: Int = R.string.search_result_blacklisted_title
    @StringRes val companyAutosearchSubscribe: Int = R.string.search_result_company_autosearch_subscribe
    @StringRes val companyAutosearchTitle: Int = R.string.search_result_company_autosearch_title
    @StringRes val companyHintText: Int = R.string.search_result_company_hint_text
    @StringRes val companyHintTitle: Int = R.string.search_result_company_hint_title
    /**
     * competitorVacanciesLabel pairs with showMoreCompetitorVacancies at the end of the object,
     * which holds the show-more caption for the same block.
     */
    @StringRes val competitorVacanciesLabel: Int = R.string.search_result_competitor_vacancies_label
    /**
     * Two empty families share names: emptyTitle with its descriptions and emptyAction, and
     * emptySearch with its title, button and a message for each case (default, employer, position,
     * special).
     */
    @StringRes val emptyAction: Int = R.string.search_result_empty_action
    @StringRes val emptyDescription: Int = R.string.search_result_empty_description
    @StringRes val emptyEmployerDescription: Int = R.string.search_result_empty_employer_description
    @StringRes val emptyExtendedDescription: Int = R.string.search_result_empty_extended_description
    @StringRes val emptyPositionDescription: Int = R.string.search_result_empty_position_description
    @StringRes val emptySearchButton: Int = R.string.search_result_empty_search_button
    @StringRes val emptySearchDefaultMessage: Int = R.string.search_result_empty_search_default_message
    @StringRes val emptySearchEmployerMessage: Int = R.string.search_result_empty_search_employer_message
    @StringRes val emptySearchPositionMessage: Int = R.string.search_result_empty_search_position_message
    @StringRes val emptySearchSpecialMessage: Int = R.string.search_result_empty_search_special_message
    @StringRes val emptySearchTitle: Int = R.string.search_result_empty_search_title
    @StringRes val emptyTitle: Int = R.string.search_result_empty_title
    /**
     * The with-recs ids come in filtered, auto search and no auto search variants, and the no auto
     * search variant has only a button id here.
     */
    @StringRes val emptyWithRecsAutoSearchButton: Int = R.string.search_result_empty_with_recs_auto_search_button
    @StringRes val emptyWithRecsAutoSearchSubtitle: Int = R.string.search_result_empty_with_recs_auto_search_subtitle
    @StringRes val emptyWithRecsAutoSearchTitle: Int = R.string.search_result_empty_with_recs_auto_search_title
    @StringRes val emptyWithRecsFilteredButton: Int = R.string.search_result_empty_with_recs_filtered_button
    @StringRes val emptyWithRecsFilteredSubtitle: Int = R.string.search_result_empty_with_recs_filtered_subtitle
    @StringRes val emptyWithRecsFilteredTitle: Int = R.string.search_result_empty_with_recs_filtered_title
    @StringRes val emptyWithRecsNoAutoSearchButton: Int = R.string.search_result_empty_with_recs_no_auto_search_button
    @StringRes val errorSubtitle: Int = R.string.search_result_error_subtitle
    /**
     * Hint and license texts are each split into part1 and part2 ids, so the caller joins them and
     * can style or link one part apart from the other.
     */
    @StringRes val hintDescriptionPart1: Int = R.string.search_result_hint_description_part1
    @StringRes val hintDescriptionPart2: Int = R.string.search_result_hint_description_part2
    @StringRes val hintText: Int = R.string.search_result_hint_text
    @StringRes val hintTitle: Int = R.string.search_result_hint_title
    @StringRes val licenseInfoPart1: Int = R.string.search_result_license_info_part1
    @StringRes val licenseInfoPart2: Int = R.string.search_result_license_info_part2
    /**
     * list_refreshed and load_error keep snake_case names and must be referred to that way.
     */
    @StringRes val list_refreshed: Int = R.string.search_result_list_refreshed
    @StringRes val load_error: Int = R.string.search_result_load_error
    /**
     * Each map state has a title and a subtitle, except empty, which has two subtitles: a plain
     * one and one for location.
     */
    @StringRes val mapEmptyLocationSubtitle: Int = R.string.search_result_map_empty_location_subtitle
    @StringRes val mapEmptySubtitle: Int = R.string.search_result_map_empty_subtitle
    @StringRes val mapEmptyTitle: Int = R.string.search_result_map_empty_title
    @StringRes val mapErrorSubtitle: Int = R.string.search_result_map_error_subtitle
    @StringRes val mapErrorTitle: Int = R.string.search_result_map_error_title
    @StringRes val mapNoInternetSubtitle: Int = R.string.search_result_map_no_internet_subtitle
    @StringRes val mapNoInternetTitle: Int = R.string.search_result_map_no_internet_title
    /**
     * The permission snackbar takes a message id and an action caption id.
     */
    @StringRes val permissionSnackAction: Int = R.string.search_result_permission_snack_action
    @StringRes val permissionSnackMessage: Int = R.string.search_result_permission_snack_message
    /**
     * Captions for the ascending and descending salary sort orders.
     */
    @StringRes val salaryAscOrder: Int = R.string.search_result_salary_asc_order
    @StringRes val salaryDescOrder: Int = R.string.search_result_salary_desc_order
    @StringRes val searchErrorMessage: Int = R.string.search_result_search_error_message
    @StringRes val searchFixesOriginal: Int = R.string.search_result_search_fixes_original
    @StringRes val searchHint: Int = R.string.search_result_search_hint
    /**
     * The suggest text is three ids (prefix, current and link), so each piece can be resolved
     * separately and placed or styled on its own.
     */
    @StringRes val searchSuggestCurrent: Int = R.string.search_result_search_suggest_current
    @StringRes val searchSuggestLink: Int = R.string.search_result_search_suggest_link
    @StringRes val searchSuggestPrefix: Int = R.string.search_result_search_suggest_prefix
    @StringRes val showMoreCompetitorVacancies: Int = R.string.search_result_show_more_competitor_vacancies
}
