package app.dialogs;

/**
 * Implemented by the fragment component. BookingTypeFragment has nothing injected, so its base only checks
 * that its component is of this type.
 */
public interface PagingItemMapperTwo {
}
