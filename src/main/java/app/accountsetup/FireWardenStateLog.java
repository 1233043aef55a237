/*
 * Deferred setupServices log line saying whether the current user profile has the fire-warden
 * permission. The profile is read when invoke runs, not at construction.
 */
package app.accountsetup;

import app.ui4.Permissions;

import com.jalletia.one.profile.model.UserProfile;

import kotlin.jvm.functions.Function0;

public final class FireWardenStateLog implements Function0 {

  public final ObtaVoFragment owner;
  public final String tag;

  public FireWardenStateLog(String tag, ObtaVoFragment obtaVoFragment) {
    this.tag = tag;
    this.owner = obtaVoFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    Permissions permissionStates;
    UserProfile profile = this.owner.getUserProfileModel().getRepository().getUserProfile();
    // Prints null when there is no profile or the profile has no permission states.
    return "setupServices[" + this.tag + "]: isFireWarden = " + ((profile == null || (permissionStates = profile.getPermissionStates()) == null) ? null : permissionStates.hasFireWarden());
  }
}
