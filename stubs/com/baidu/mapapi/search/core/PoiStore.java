// Part of the small working replacement for the Baidu search SDK: the places read from /data/poi.json.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiStore {
    private static List<PoiInfo> places;

    private PoiStore() {
    }

    /** Every place in the data file, in file order (each call gets fresh copies). */
    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            places = load();
        }
        List<PoiInfo> copies = new ArrayList<>();
        for (PoiInfo p : places) {
            PoiInfo c = new PoiInfo();
            c.name = p.name;
            c.address = p.address;
            c.city = p.city;
            c.location = p.location;
            copies.add(c);
        }
        return copies;
    }

    /** Places sorted by distance from the point, nearest first; only those within maxMetres. */
    public static List<PoiInfo> nearest(final LatLng point, double maxMetres) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            if (DistanceUtil.getDistance(point, p.location) <= maxMetres) {
                found.add(p);
            }
        }
        Collections.sort(found, (a, b) -> Double.compare(
                DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location)));
        return found;
    }

    public static boolean sameCity(String a, String b) {
        if (a == null || b == null || a.isEmpty() || b.isEmpty()) {
            return false;
        }
        return a.contains(b) || b.contains(a);
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> list = new ArrayList<>();
        try (InputStream in = PoiStore.class.getResourceAsStream("/data/poi.json")) {
            if (in == null) {
                return list;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiInfo p = new PoiInfo();
                p.name = o.getString("name");
                p.address = o.getString("address");
                p.city = o.getString("city");
                p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                list.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /data/poi.json", e);
        }
        return list;
    }
}
