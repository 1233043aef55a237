package app.crypto;

/** The segment of a store, as Buffers.current() hands it out. */
public final class Segment {
}
