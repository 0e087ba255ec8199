/*
 * Holds no state; only its type distinguishes it from other events.
 */
package pl.eltanix.medilog.client.events;

public class OnUnauthorizedEvent {
}
