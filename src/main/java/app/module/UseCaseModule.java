/*
 * Declares no members; it exists only as a ComponentMarker type.
 */
package app.module;

import app.inject.ComponentMarker;

public final class UseCaseModule implements ComponentMarker {
}
