/*
 * Rewinds the finished MediaPlayer to its start, so a later start() replays the sound from the
 * beginning.
 */
package com.pelnetro.come2park.activity;

import android.media.MediaPlayer;

/**
 * OnCompletionListener 
 * 设置音频播放完成回调
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final TakePhotoActivity takePhotoActivity;

	PlaybackCompletionListener(TakePhotoActivity activity) {
		takePhotoActivity = activity;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
