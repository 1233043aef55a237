package elrerel;

/**
 * Implemented by the fragment component, which sets the fields of the ElreRelDetailsFragment it is given.
 */
public interface ElreRelDetailsFragment_GeneratedInjector {
    void injectElreRelDetailsFragment(ElreRelDetailsFragment fragment);
}
