package resumelistres;

import ru.hh.android.R;

/**
 * The resume list's resource ids: the request code of the sign-in it opens for a guest.
 */
public final class ResumeListResIds {

  public static final int NO_AUTH_REQUEST_CODE = R.id.resume_list_no_auth_request_code;

  private ResumeListResIds() {
  }
}
