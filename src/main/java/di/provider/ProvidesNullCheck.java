package di.provider;

public final class ProvidesNullCheck {
    /**
     * Throws NullPointerException with a fixed message when obj is null. It returns obj otherwise.
     */
    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return obj;
    }
}
