/*
 * Marker type that combines java.util.List with MarkerList and declares no members of its own.
 */
package util.enums;

import markers.MarkerList;

import java.util.List;

public interface SideEntries extends List, MarkerList {
}
