/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.web.bridge.base;

public abstract class BridgeBase {
}
