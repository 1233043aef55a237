/*
 * Injection entry point that InjectableFragment casts its generated component to.
 */
package app.community.ui2;

public interface PostInjector {
    void inject(PostDetailFragment postDetailFragment);
}
