/*
 * Describes a layout template: an id, overall width and height, and a set of zones, each with an
 * id, name, position, size and stacking order. Both classes only store the values given to their
 * constructors.
 */
package dsgo.pro.player.core.schedule;

import java.util.Set;

public class Template {
    public long id() {
        return _id;
    }

    public int width() {
        return _width;
    }

    public int height() {
        return _height;
    }

    public Set<Zone> zones() {
        return _zones;
    }

    //region Lifecycle

    public Template(final long id, final int width, final int height, final Set<Zone> zones) {
        _id = id;
        _width = width;
        _height = height;
        // The zone set is stored by reference, so later changes the caller makes to it show
        // through zones().
        _zones = zones;
    }

    //endregion

    private final long _id;
    private final int _width;
    private final int _height;
    private final Set<Zone> _zones;

    //region Zone

    public static class Zone {
        public long id() {
            return this._id;
        }

        public String name() {
            return this._name;
        }

        public int x() {
            return this._x;
        }

        public int y() {
            return this._y;
        }

        public int width() {
            return this._width;
        }

        public int height() {
            return this._height;
        }

        public int zOrder() {
            return this._zOrder;
        }

        /**
         * Arguments are stored without checks, so negative sizes or zones outside the template's
         * width and height are kept as given.
         */
        public Zone(long id, String name, int x, int y, int width, int height, int zOrder) {
            this._id = id;
            this._name = name;
            this._x = x;
            this._y = y;
            this._width = width;
            this._height = height;
            this._zOrder = zOrder;
        }

        private final long _id;
        private final String _name;
        private final int _x;
        private final int _y;
        private final int _width;
        private final int _height;
        private final int _zOrder;
    }

    //endregion

}
