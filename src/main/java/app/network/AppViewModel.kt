/*
 * A view model that holds the Application, which ResultCallback uses for strings.
 */
package app.network

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(application: Application) : AndroidViewModel(application)
