// Stand-in for the Baidu panorama SDK's PanoramaView (a renderer): a plain view.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class PanoramaView extends View {
    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x9C, 0xC3, 0xE6));
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
    }

    /**
     * Empty here, while the Baidu SDK loads the panorama at these coordinates.
     */
    public void setPanorama(double longitude, double latitude) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }

    public enum ImageDefinition {
        ImageDefinitionHigh
    }
}
