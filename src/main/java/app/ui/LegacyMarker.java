/*
 * Deprecated empty interface; referencing it produces compiler deprecation warnings.
 */
package app.ui;

@Deprecated
public interface LegacyMarker {}
