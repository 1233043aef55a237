/*
 * Declares no members; it exists only as a ComponentMarker type.
 */
package app.notifications.di;

import app.inject.ComponentMarker;

public final class TenantModule implements ComponentMarker {
}
