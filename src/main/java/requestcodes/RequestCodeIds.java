package requestcodes;

import ru.hh.android.R;

/**
 * The request codes under which screens hand their results back through the root router.
 */
public final class RequestCodeIds {

  public static final int PHONE_VERIFICATION_REQUEST_CODE = R.id.phone_verification_request_code;

  private RequestCodeIds() {
  }
}
