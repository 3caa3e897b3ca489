/*
 * Maps the player's four orientations one-to-one to the protobuf enum, in both directions.
 */
package dsgo.pro.player.utils;

import dsgo.pro.player.protobuf.OrientationProto;

/**
 * Screen orientation of the player. The names are stored, so they must not change.
 */
public enum Orientation {
    Landscape(OrientationProto.Orientation.LANDSCAPE),
    Portrait(OrientationProto.Orientation.PORTRAIT),
    ReversLandscape(OrientationProto.Orientation.REVERSE_LANDSCAPE),
    ReversPortrait(OrientationProto.Orientation.REVERSE_PORTRAIT);

    private final OrientationProto.Orientation _orientation;

    Orientation(OrientationProto.Orientation orientation) {
        _orientation = orientation;
    }

    public OrientationProto.Orientation orientation() {
        return _orientation;
    }

    /**
     * Linear search by identity over the four constants; an unmatched value, null included, throws
     * IllegalArgumentException, e.g. "Unknown orientation null".
     */
    public static Orientation from(OrientationProto.Orientation orientation) {
        for (Orientation o : values()) {
            if (o._orientation == orientation)
                return o;
        }
        throw new IllegalArgumentException("Unknown orientation " + orientation);
    }
}
