// Stand-in for Google Maps' map fragment: its view is a text line (see GoogleMap), and the map is
// handed to the callback once that view exists, as the real one does it later, not inside the call.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MapFragment extends Fragment {
    private OnMapReadyCallback callback;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (callback != null) {
            callback.onMapReady(new GoogleMap((TextView) view));
        }
    }
}
