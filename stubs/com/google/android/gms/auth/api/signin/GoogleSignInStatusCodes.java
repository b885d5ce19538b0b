// Stand-in for Google Sign-In's status codes (play-services-auth, not served here): the common codes of
// the real basement and the code of a sign-in the user cancelled.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GoogleSignInStatusCodes extends CommonStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
}
