/*
 * Declares an empty interface, adding no methods to any implementer.
 */
package app.callbacks2;

public interface EmptyMarkerContractD {}
