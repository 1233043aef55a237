package di.provider;

public final class ProvidesNullCheck {
    /**
     * Throws NullPointerException with a fixed message when obj is null. It returns normally for
     * any other value.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
