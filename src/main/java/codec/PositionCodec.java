package codec;

/**
 * The value that some result callbacks receive and ignore (app/callbacks2/WeekdayCapitalizer,
 * app/ui/NoOpFormResultAction, app/ui/screens/NoOpResultCallback); only its type is named.
 */
public interface PositionCodec {
}
