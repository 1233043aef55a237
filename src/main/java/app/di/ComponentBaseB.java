package app.di;

/**
 * Base of the retained component that ScopedComponentImpl extends.
 */
public abstract class ComponentBaseB implements 
        bm.a_2, 
        fm.a_2.a_3, 
        fm.c_2.c_3,
        im.a_2 
{
}
