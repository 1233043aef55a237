package app.di;

/**
 * Base of the application-level component.
 */
public abstract class ViewComponentBase implements 
        AppInitializer, cm.a_2.a_3, fm.c_2.a_2, 
        fm.g_2.a_2, im.a_2 
{
}
