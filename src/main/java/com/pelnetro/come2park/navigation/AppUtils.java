/*
 * Static helpers shared by screens: toolbar and swipe-menu setup, device and version info, MD5 hex
 * hashing, launching the image viewer and the APK installer, list empty views, handler signals,
 * hiding the keyboard on touch, and a reused toast. The class is final with only static members,
 * and the one piece of shared state is the cached Toast that every showToast call goes through.
 */
package com.pelnetro.come2park.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.BigImageActivity;
import com.pelnetro.come2park.widget.ActionMenuCreator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppUtils {
    /**
     * One Toast kept for the whole process, so quick repeated messages replace its text instead of
     * queuing separate toasts.
     */
    private static Toast toast;

    /**
     * The activity's layout must contain R.id.toolbar and R.id.toolbar_title; the toolbar's own
     * title is blanked so only the custom TextView shows it, and the back icon finishes the
     * activity.
     */
    public static Toolbar setupToolbar(AppCompatActivity activity, String title) {
	Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
	TextView txt = (TextView) activity.findViewById(R.id.toolbar_title);
	toolbar.setTitle("");
	txt.setText(title);
	toolbar.setNavigationIcon(R.mipmap.ab_left_icon_5);
	activity.setSupportActionBar(toolbar);
	toolbar.setNavigationOnClickListener(new FinishOnClickListener(activity));
	return toolbar;
    }

    /**
     * The returned creator adds a single red 90dp item labelled with the given title.
     */
    public static ActionMenuCreator createMenuCreator(Context context, String title) {
	return new RedActionMenuCreator(context, title);
    }

    /**
     * Joins model and manufacturer with a semicolon, so the result has the form
     * "MODEL;MANUFACTURER".
     */
    public static String getDeviceInfo() {
	return Build.MODEL + ";" + Build.MANUFACTURER;
    }

    /**
     * 获取版本号</br>
     * 
     * @return 版本号
     */
    public static String getVersionCode(Context context) {
	// This fallback text is returned if the package lookup throws; otherwise the int versionCode
	// is turned into a String by appending "".
	String verCode = "找不到版本号";
	try {
	    verCode = context.getPackageManager().getPackageInfo(
		    context.getPackageName(), 0).versionCode + "";
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return verCode;
    }

    public static String md5(String source) {
	MessageDigest mdInst = null;
	try {
	    // If the platform has no MD5 provider the whole process exits with status -1.
	    mdInst = MessageDigest.getInstance("MD5");
	    mdInst.reset();
	    mdInst.update(source.getBytes("UTF-8"));
	} catch (NoSuchAlgorithmException nsae) {
	    System.out.println("NoSuchAlgorithmException caught!");
	    System.exit(-1);
	} catch (UnsupportedEncodingException e) {
	    e.printStackTrace();
	}
	byte[] messageDigest = mdInst.digest();
	StringBuffer hexString = new StringBuffer();
	for (int i = 0; i < messageDigest.length; i++) {
	    // Pads one-digit hex values so every byte gives two characters, e.g. byte 0x0A gives "a",
	    // written as "0a".
	    if (Integer.toHexString(0xFF & messageDigest[i]).length() == 1) {
		hexString.append("0").append(
			Integer.toHexString(0xFF & messageDigest[i]));
	    } else {
		hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
	    }
	}
	// The 16 MD5 bytes become 32 hex characters, upper-cased at the end, so "0a" ends up as "0A".
	return hexString.toString().toUpperCase();
    }

    /**
     * The image address goes to BigImageActivity under the extra key "url".
     */
    public static void showBigImage(Activity activity, String url) {
	Intent intent = new Intent(activity, BigImageActivity.class);
	intent.putExtra("url", url);
	activity.startActivity(intent);
    }

    public static void setEmptyView(Context context, ListView listView,
	    String text, String rightText) {
	// The view is added to the list's parent, so that parent must be a ViewGroup; the ListView
	// then shows it only while its adapter is empty.
	View view = LayoutInflater.from(context).inflate(R.layout.view_default,
		null);
	TextView emptyText = (TextView) view.findViewById(R.id.emptyText);
	TextView text1 = (TextView) view.findViewById(R.id.text1);
	emptyText.setText(text);
	text1.setText(rightText);
	view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT));
	((ViewGroup) listView.getParent()).addView(view);
	listView.setEmptyView(view);
    }

    public static void notifyHandler(Handler handler) {
	// Sends a message with what set to 0 and no data, so the receiving handler can only learn that
	// something happened.
	Message msg = new Message();
	msg.what = 0;
	handler.sendMessage(msg);
    }

    /**
     * Walks the whole view tree: every view that is not an EditText gets the hide-keyboard
     * listener, so touching a text field keeps the keyboard while touching anything else hides it.
     */
    public static void setHideKeyboardListener(View view, Activity activity) {
	if (!(view instanceof EditText)) {
	    view.setOnTouchListener(new HideKeyboardTouchListener(activity));
	}
	if (view instanceof ViewGroup) {
	    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		View innerView = ((ViewGroup) view).getChildAt(i);
		setHideKeyboardListener(innerView, activity);
	    }
	}
    }

    public static String getVersionName(Context context) {
	// 获取packagemanager的实例
	String verName = "0.0";
	try {
	    verName = context.getPackageManager().getPackageInfo(
		    context.getPackageName(), 0).versionName;
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return verName;
    }

    /**
     * 安装Apk
     */
    public static void installApk(Context context, String path) {
	File file = new File(path);
	// A missing file shows a long toast and stops before any install intent is sent.
	if (!file.exists()) {
	    Toast.makeText(context, "安装包不存在", Toast.LENGTH_LONG).show();
	    return;
	}
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setDataAndType(Uri.parse("file://" + file.toString()),
		"application/vnd.android.package-archive");
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	context.startActivity(intent);
    }

    public static void showToast(Context context, String message) {
	// The toast is built once from the first context passed in; later calls only change its text
	// and show it again.
	if (toast == null) {
	    toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}
	toast.setText(message);
	toast.show();
    }

}
