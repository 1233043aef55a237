/*
 * Abstract base that adds Hilt's view-model factories entry point and declares no members.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements 
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent 
{
}
