package resumelistres;

import ru.hh.android.R;

/**
 * The resume list's resource ids: the request codes of the sign-in it opens for a guest and of the
 * screens the old list opens for a result, and the key of a resume cell's shown event.
 */
public final class ResumeListResIds {

  public static final int NO_AUTH_REQUEST_CODE = R.id.resume_list_no_auth_request_code;

  public static final int request_code_audit = R.id.resume_list_request_code_audit;

  public static final int request_code_career_consultation = R.id.resume_list_request_code_career_consultation;

  public static final int request_code_resume_list = R.id.resume_list_request_code_resume_list;

  public static final int request_code_wizard = R.id.resume_list_request_code_wizard;

  public static final int resumeCell = R.id.resume_list_resume_cell;

  private ResumeListResIds() {
  }
}
