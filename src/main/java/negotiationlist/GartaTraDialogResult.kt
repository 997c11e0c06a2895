package negotiationlist

/**
 * What the job search status dialog, opened from the negotiation list, hands back under
 * RequestCodeIds.JOB_SEARCH_STATUS_DIALOG.
 */
interface GartaTraDialogResult
