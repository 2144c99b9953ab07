/*
 * Shows a map centred on coordinates passed from StateInfoActivity. onCreate adds a MapFragment,
 * asks for the map asynchronously and stores the latitude and longitude strings. onMapReady then
 * sets a normal map and animates the camera there. A button switches between satellite and normal
 * views, and the back key finishes the screen.
 */
package jp.co.ralmetra.android.gappendix.state.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import jp.co.ralmetra.android.gappendix.R;

/**
 * 州マップアクティビティクラス
 */
public class StateMapActivity extends Activity implements View.OnClickListener, OnMapReadyCallback
{
    /**
     * Assigned only in onMapReady, which onClick relies on to switch map types.
     */
    private GoogleMap mMap;
    /**
     * The coordinates stay as strings until onMapReady parses them.
     */
    private String mIdo;
    private String mKeido;
    private Button buttonSatellite;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.maps);
		buttonSatellite = (Button) findViewById(R.id.buttonSatellite);
		buttonSatellite.setOnClickListener(this);
		MapFragment mapFragment = MapFragment.newInstance();

		// FragmentManager を取得
		FragmentManager fragmentManager = getFragmentManager();

		// FragmentTransaction を取得
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		// Fragment を追加
		fragmentTransaction.add(R.id.mapview, mapFragment);

		// 地図を呼び出す
		mapFragment.getMapAsync(this);

		// Fragment の変更を反映
		fragmentTransaction.commit();

		// StateInfoActivity から渡された州都名、緯度、経度
		Bundle extras = getIntent().getExtras();

		String statename	= "";
		// With no extras the title is empty and the camera targets latitude 0, longitude 0.
		String ido			= "0";
		String keido		= "0";

		if (extras != null)
		{
			statename	= extras.getString("NAME");
			ido			= extras.getString("IDO");
			keido		= extras.getString("KEIDO");
		}

		// Stored in fields because the map callback runs after onCreate has returned.
		mIdo = ido;
		mKeido = keido;

		setTitle(statename);
	}

	/** ボタンがクリックされた時に呼び出されるコールバック */
	@Override
	public void onClick(View v)
	{
        if (v == buttonSatellite)
        {
        	int mapType = mMap.getMapType();

        	if (mapType == GoogleMap.MAP_TYPE_SATELLITE)
        	{
        		mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        		// The label shows the resulting state: switching from satellite sets "Satellite
        		// Off", and the other branch sets "Satellite On".
        		buttonSatellite.setText("Satellite Off");
        	}
        	else
        	{
        		mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        		buttonSatellite.setText("Satellite On");
        	}
        }
	 }

	@Override
	public void onMapReady(GoogleMap googleMap)
    {
		mMap = googleMap;

        // 地図の種類を設定
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

	    // Double.valueOf throws NumberFormatException if a coordinate string is not numeric. The
	    // camera uses zoom 16, bearing 0 (north up) and a 25-degree tilt.
	    CameraPosition cameraPos = new CameraPosition.Builder()
			.target(new LatLng(Double.valueOf(mIdo), Double.valueOf(mKeido))) // 緯度経度

	        // 拡大・縮小率 (最大) 21 ～ 1 (最小)
			.zoom(16.0f)
			.bearing(0) // 方位角 (北が上向きを0度とした場合の東西南北を示す角度)
			.tilt(25.f) // 斜角 (真上を0度とした場合の水平から見た角度)
			.build();

	    // アニメーション付きで移動
	    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPos));
    }

	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Back is handled on key down only: the screen finishes and the event is consumed. Every
		// other key goes to the default dispatch.
		if (event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			{
				finish();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	protected boolean isRouteDisplayed() { return false; }

}
