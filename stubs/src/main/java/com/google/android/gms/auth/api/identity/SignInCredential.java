// Stand-in for Google Identity One Tap sign-in: the account chosen in the picker and its ID token.
package com.google.android.gms.auth.api.identity;

public class SignInCredential {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "id_token";

    private final String id;
    private final String googleIdToken;

    public SignInCredential(String id, String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
