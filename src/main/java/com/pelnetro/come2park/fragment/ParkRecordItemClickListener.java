/*
 * Receives taps on rows of the parking record list; it keeps its ParkRecordFragment but takes no
 * action on a tap.
 */
package com.pelnetro.come2park.fragment;

import android.view.View;
import android.widget.AdapterView;

final class ParkRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ParkRecordFragment fragment;

    ParkRecordItemClickListener(ParkRecordFragment parkRecordFragment) {
        this.fragment = parkRecordFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
