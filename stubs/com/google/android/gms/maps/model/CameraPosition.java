// Stand-in for Google Maps' camera position and its Builder. Only the target is kept: the
// stand-in map draws nothing, so zoom, bearing and tilt have no effect.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;

    CameraPosition(LatLng target) {
        this.target = target;
    }

    public static final class Builder {
        private LatLng target;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        public Builder tilt(float tilt) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target);
        }
    }
}
