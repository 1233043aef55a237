package app.callbacks2;

/** Marker interface without members. */
public interface EmptyMarker {}
