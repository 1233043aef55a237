// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): the SDK's background
// service base, whose type the app's ForegroundHelper names (R8 kept its name short).
package com.selbevia.origo.ip;

import android.app.Service;

public abstract class a_2 extends Service {
}
