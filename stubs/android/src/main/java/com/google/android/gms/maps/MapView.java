/* Stand-in for com.google.android.gms.maps.MapView (play-services-maps, whose renderer needs Google Play services):
   a FrameLayout that makes its GoogleMap in onCreate and hands it to getMapAsync callbacks on the main looper (those
   asked for before onCreate wait for it; none are called after onDestroy), draws the map's objects, holds the SDK's
   tagged controls ("GoogleMapToolbar", and "GoogleMapMyLocationButton" in a RelativeLayout) and shows the open info
   window, a tap on which is an info-window click. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final ImageView myLocationButton;
    private final FrameLayout infoWindowFrame;
    private GoogleMap map;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        RelativeLayout controls = new RelativeLayout(context);
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setTag("GoogleMapToolbar");
        toolbar.setId(View.generateViewId());
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(toolbar, toolbarParams);
        myLocationButton = new ImageView(context);
        myLocationButton.setTag("GoogleMapMyLocationButton");
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(GONE);
        controls.addView(myLocationButton, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        infoWindowFrame = new FrameLayout(context);
        infoWindowFrame.setOnClickListener(v -> map.performInfoWindowClick());
        addView(infoWindowFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) pending.add(callback);
        else deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap ready = map;
        handler.post(() -> callback.onMapReady(ready));
    }

    /**
     * The saved state is ignored, so no camera comes back, unlike the real MapView, which restores
     * what its onSaveInstanceState stored.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (map != null) return;
        map = new GoogleMap(this);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
    }

    /**
     * These lifecycle calls do nothing here; the real MapView needs them forwarded to start, pause
     * and save its renderer and state.
     */
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        pending.clear();
    }

    void showMyLocationButton(boolean shown) { myLocationButton.setVisibility(shown ? VISIBLE : GONE); }

    void showInfoWindow(View window) {
        infoWindowFrame.removeAllViews();
        if (window != null) infoWindowFrame.addView(window);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map != null) map.draw(canvas);
    }
}
