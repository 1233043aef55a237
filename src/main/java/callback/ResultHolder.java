package callback;

/**
 * The callback that an activity result is handed to (app/activity/result/ActivityResultHolder);
 * only its type is named.
 */
public interface ResultHolder {
}
