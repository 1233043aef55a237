/*
 * Declares LockerBridge, which adds no members of its own to Releasable.
 */
package app.locker

import app.util.Releasable

interface LockerBridge : Releasable
