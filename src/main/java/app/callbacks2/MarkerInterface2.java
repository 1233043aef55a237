/*
 * Declares an interface with no members that classes can implement purely as a tag.
 */
package app.callbacks2;

public interface MarkerInterface2 {}
