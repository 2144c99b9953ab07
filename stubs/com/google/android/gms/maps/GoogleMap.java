// Stand-in for Google Maps' map (no renderer here): it keeps the map type and the camera target
// and shows both as text in the fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final TextView view;
    private int mapType = MAP_TYPE_NORMAL;
    private LatLng target = new LatLng(0, 0);

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        show();
    }

    public void animateCamera(CameraUpdate update) {
        target = update.position.target;
        show();
    }

    private void show() {
        view.setText(target.latitude + ", " + target.longitude
                + (mapType == MAP_TYPE_SATELLITE ? " (satellite)" : " (normal)"));
    }
}
