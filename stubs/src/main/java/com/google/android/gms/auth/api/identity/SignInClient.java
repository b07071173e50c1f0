// Stand-in for Google Identity One Tap sign-in: beginSignIn hands back a PendingIntent for the account
// picker, and the picker's result (an Intent holding the chosen account's ID token under
// SignInCredential.EXTRA_ID_TOKEN) gives the credential. With no token in the result, sign-in is cancelled.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SignInClient {
    public static final String ACTION_PICK_ACCOUNT = "com.google.android.gms.auth.api.identity.PICK_ACCOUNT";

    private final Context context;

    SignInClient(Context context) {
        this.context = context;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent picker = new Intent(ACTION_PICK_ACCOUNT).setPackage(context.getPackageName())
                .putExtra("server_client_id", request.getGoogleIdTokenRequestOptions().getServerClientId());
        return Tasks.forResult(new BeginSignInResult(
                PendingIntent.getActivity(context, 0, picker, PendingIntent.FLAG_IMMUTABLE)));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String token = data == null ? null : data.getStringExtra(SignInCredential.EXTRA_ID_TOKEN);
        if (token == null) {
            throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        }
        return new SignInCredential(data.getStringExtra(SignInCredential.EXTRA_ID), token);
    }
}
