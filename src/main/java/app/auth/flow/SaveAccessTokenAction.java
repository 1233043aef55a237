/*
 * Copies the access token and its expiry time from an authentication response into the session's
 * shared preferences and returns Unit. The two values go in as separate edits, each finished with
 * apply.
 */
package app.auth.flow;

import android.content.SharedPreferences;

import com.jalletia.one.auth.model.AuthenticationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.PrefsCache;

public final class SaveAccessTokenAction implements Function0 {
   public final AuthSession session;
   public final AuthenticationResponse response;


   public SaveAccessTokenAction(AuthSession session, AuthenticationResponse response) {
      this.session = session;
      this.response = response;
   }

   @Override
   public final Object invoke() {
      String accessToken = this.response.getAccessToken();
      AuthSession session = this.session;
      SharedPreferences.Editor editor = session.preferences.edit();
      // The token is written through PrefsCache.putValue on the editor. The expiry below is stored
      // with a plain putLong under its own key.
      PrefsCache.INSTANCE.putValue(editor, "ONA_I30yKrasOui1MHKqk54gMiSelS5mjf3AVFtrZNSYHWTON7GEK4FY", accessToken);
      editor.apply();
      long expiredAt = this.response.getAccessExpiredAt();
      SharedPreferences preferences = session.preferences;
      // Opens a second editor for the expiry, so the token and the expiry are applied as two
      // separate edits rather than one.
      SharedPreferences.Editor expiryEditor = preferences.edit();
      expiryEditor.putLong("ONA_I30yKrasOui1MHKqk54gMiSelS5mjf3AVFtrZNSYHWTON7GEK4FYX0VYUElSWQ", expiredAt);
      expiryEditor.apply();
      return Unit.INSTANCE;
   }
}
