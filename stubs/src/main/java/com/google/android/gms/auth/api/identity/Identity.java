// Stand-in for Google Identity One Tap sign-in (play-services-auth), which needs Google Play services
// and a Google account: the app's code runs against it here; see SignInClient.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient(context);
    }
}
