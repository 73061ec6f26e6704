/*
 * Background thread that checks each of the three storage directories against its version integer
 * resource. ResourceVersionCache.ensureVersion creates a missing directory with a ".ver" marker,
 * and deletes and recreates one whose stored version differs from the resource.
 */
package com.pelnetro.come2park.navigation;

import android.content.Context;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.config.StoragePaths;

public final class ResourceInitThread extends Thread  {
	
	private Context context;
	
	public ResourceInitThread(Context context) {
		this.context = context;
	}
	
	@Override
	public final void run() {
		ResourceVersionCache.ensureVersion(context,
				StoragePaths.appDir,
				R.integer.version_app_dir);
		ResourceVersionCache.ensureVersion(context,
				StoragePaths.downloadDir,
				R.integer.version_download_dir);
		ResourceVersionCache.ensureVersion(context,
				StoragePaths.imageDir,
				R.integer.version_image_dir);
	}
}
