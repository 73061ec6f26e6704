// Stand-in for the Baidu panorama SDK's BMapManager (an engine handle): created by the panorama screen, does nothing.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }
}
