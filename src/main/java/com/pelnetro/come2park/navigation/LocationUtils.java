/*
 * Keeps the last saved location, the current city, and a list of destination places in a private
 * SharedPreferences file. Coordinates are stored as strings and parsed back to doubles. The
 * history is stored as Gson JSON of a PoiInfo list and is parsed again by readHistory on every
 * call. getHistoryPlaces also remembers the list it hands out in historyPlaces, so
 * clearHistoryPlaces can empty that same list object for the caller holding it. formatDistance is
 * a separate helper that turns meters into display text.
 */
package com.pelnetro.come2park.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位结果、当前城市和目的地历史记录，保存在SharedPreferences中
 */
public final class LocationUtils {
	private static final String PREFS = "location";
	private static final String KEY_LATITUDE = "latitude";
	private static final String KEY_LONGITUDE = "longitude";
	private static final String KEY_CITY = "city";
	private static final String KEY_HISTORY = "history_places";

	/** 最近一次交给调用者的历史记录列表，清除记录时一并清空 */
	private static List<PoiInfo> historyPlaces;

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 最近一次保存的位置，从未定位时为(0, 0)
	 */
	public static LatLng getLocation(Context context) {
		SharedPreferences sp = prefs(context);
		// The values are stored as strings because SharedPreferences has no double type. Each one
		// is parsed back with Double.parseDouble.
		return new LatLng(Double.parseDouble(sp.getString(KEY_LATITUDE, "0")),
				Double.parseDouble(sp.getString(KEY_LONGITUDE, "0")));
	}

	public static void saveLocation(Context context, LatLng latLng) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// following getLocation already sees the new point.
		prefs(context).edit()
				.putString(KEY_LATITUDE, String.valueOf(latLng.latitude))
				.putString(KEY_LONGITUDE, String.valueOf(latLng.longitude))
				.apply();
	}

	public static void saveCity(Context context, String city) {
		prefs(context).edit().putString(KEY_CITY, city).apply();
	}

	public static String getCity(Context context) {
		// Returns an empty string, not null, when no city has been saved.
		return prefs(context).getString(KEY_CITY, "");
	}

	/**
	 * 目的地历史记录，最近的在前
	 */
	public static List<PoiInfo> getHistoryPlaces(Context context) {
		// Each call replaces the remembered list with a freshly parsed one. From then on,
		// clearHistoryPlaces empties this newest list and not ones returned earlier.
		historyPlaces = readHistory(context);
		return historyPlaces;
	}

	/**
	 * 加入一条历史记录，已有同名同地址的记录时不再重复加入
	 */
	public static void saveHistoryPlace(Context context, PoiInfo place) {
		List<PoiInfo> places = readHistory(context);
		// A place matching an existing entry on both name and address, compared null-safely,
		// returns without writing. Saving the same place twice therefore leaves one entry in its
		// old position.
		for (PoiInfo p : places) {
			if (equal(p.name, place.name) && equal(p.address, place.address)) {
				return;
			}
		}
		// New places go to index 0, which keeps the list newest first. No size limit is applied
		// here.
		places.add(0, place);
		prefs(context).edit().putString(KEY_HISTORY, new Gson().toJson(places)).apply();
	}

	public static void clearHistoryPlaces(Context context) {
		// Removing the key makes the next readHistory return an empty list. Clearing the
		// remembered list also empties the list object a caller got from getHistoryPlaces.
		prefs(context).edit().remove(KEY_HISTORY).apply();
		if (historyPlaces != null) {
			historyPlaces.clear();
		}
	}

	/**
	 * 距离（米）转为显示文字：不足1000米显示"xx米"，否则显示"x.x公里"
	 */
	public static String formatDistance(double meters) {
		if (meters < 1000) {
			// The cast truncates: 999.9 gives "999米", and 1000 falls to the branch below and gives
			// "1.0公里".
			return (int) meters + "米";
		}
		// 1234 gives "1.2公里". The default locale decides the decimal mark.
		return String.format(java.util.Locale.getDefault(), "%.1f公里", meters / 1000);
	}

	private static List<PoiInfo> readHistory(Context context) {
		String json = prefs(context).getString(KEY_HISTORY, null);
		List<PoiInfo> places = null;
		if (json != null) {
			places = new Gson().fromJson(json, new TypeToken<List<PoiInfo>>() {}.getType());
		}
		// When nothing is stored, or Gson yields null, a new empty ArrayList is returned, so
		// callers never receive null.
		return places == null ? new ArrayList<PoiInfo>() : places;
	}

	private static boolean equal(String a, String b) {
		// Two nulls count as equal.
		return a == null ? b == null : a.equals(b);
	}
}
