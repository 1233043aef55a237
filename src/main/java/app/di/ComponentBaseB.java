package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the retained component that ScopedComponentImpl extends.
 */
public abstract class ComponentBaseB implements 
        ActivityRetainedComponent, 
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, 
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent 
{
}
