/*
 * Click listener that opens a new ProfileFragment through the owning fragment's MainActivity. The
 * click does nothing when getMainActivity returns null.
 */
package app.accountsetup;

import android.view.View;

import app.inject.ProfileFragment;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

public final class SwitchAccountClickListener implements View.OnClickListener {

  public final ObtaVoFragment owner;

  public SwitchAccountClickListener(ObtaVoFragment obtaVoFragment) {
    this.owner = obtaVoFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    MainActivity mainActivity = this.owner.getMainActivity();
    if (mainActivity != null) {
      BaseActivity.navigateTo$default(mainActivity, new ProfileFragment(), true, 6);
    }
  }
}
