/*
 * BaseListingFragment casts its generated component to this type in order to inject a
 * MainListingFragment.
 */
package app.community3;

public interface Injector{
    public abstract void inject(MainListingFragment fragment);
}
