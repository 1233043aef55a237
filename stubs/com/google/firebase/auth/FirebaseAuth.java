// Stand-in for firebase-auth's FirebaseAuth (firebase-auth is not served here). There is no auth
// server: signInWithCustomToken takes the uid from the custom token itself (a JWT whose payload
// holds a "uid" claim; the signature is not checked) and fails for a token of any other form. The
// signed-in user is kept in memory until signOut.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = null;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8);
                uid = new JSONObject(payload).optString("uid", null);
            } catch (Exception ignored) {
                // not a JWT: uid stays null
            }
        }
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new FirebaseException("The custom token format is incorrect."));
        }
        FirebaseUser user = new FirebaseUser(uid, token);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
