package strings;

/** Starts a log line from the given parts ("null" for an absent part); the caller appends the rest. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static StringBuilder join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
