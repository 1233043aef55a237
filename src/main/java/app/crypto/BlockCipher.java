package app.crypto;

/**
 * The base type of the block codecs (app/codec/ShortBlockCodec); it declares no members of its own.
 */
public interface BlockCipher {
}
