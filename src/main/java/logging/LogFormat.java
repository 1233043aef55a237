package logging;

/**
 * Joins log parts into a builder that the caller goes on appending to (talridex/MqttBroker).
 */
public final class LogFormat {

    private LogFormat() {
    }

    public static StringBuilder join(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
