package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the application-level component.
 */
public abstract class ViewComponentBase implements 
        AppInitializer, FragmentGetContextFix.FragmentGetContextFixEntryPoint, app.compat.flags.FragmentContextFixFlags.FlagProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent 
{
}
