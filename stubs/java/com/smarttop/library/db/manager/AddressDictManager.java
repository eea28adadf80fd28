/*
 * Regions are parsed from a JSON asset here, while the library reads its bundled SQLite address
 * database. One counter numbers all four levels together, so no two entries of any level share an
 * id: for example, the first province is 1 and its first city is 2. Parsing stops at the first
 * failure, which is only logged, and the lists keep whatever was read before it.
 */
package com.smarttop.library.db.manager;

import android.content.Context;
import android.util.Log;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the smarttop address selector's region store (com.smarttop.library). It reads the
 * regions from the app's asset address.json: an array of provinces, each
 * {"code": "...", "name": "...", "children": [cities, each with the same form down to streets]}.
 * Ids are given in the order read, starting at 1.
 */
public class AddressDictManager {

    private static final String ASSET = "address.json";

    private final List<Province> provinces = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<County> counties = new ArrayList<>();
    private final List<Street> streets = new ArrayList<>();
    private int nextId = 1;

    public AddressDictManager(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                readProvince(array.getJSONObject(i));
            }
        } catch (Exception e) {
            Log.w("AddressDictManager", "no regions in assets/" + ASSET, e);
        }
    }

    private void readProvince(JSONObject o) {
        Province p = new Province();
        p.id = nextId++;
        p.code = o.optString("code");
        p.name = o.optString("name");
        provinces.add(p);
        JSONArray children = o.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject co = children.optJSONObject(i);
            City c = new City();
            c.id = nextId++;
            c.code = co.optString("code");
            c.name = co.optString("name");
            c.province_id = p.id;
            cities.add(c);
            JSONArray grand = co.optJSONArray("children");
            for (int j = 0; grand != null && j < grand.length(); j++) {
                JSONObject go = grand.optJSONObject(j);
                County county = new County();
                county.id = nextId++;
                county.code = go.optString("code");
                county.name = go.optString("name");
                county.city_id = c.id;
                counties.add(county);
                JSONArray leaves = go.optJSONArray("children");
                for (int k = 0; leaves != null && k < leaves.length(); k++) {
                    JSONObject so = leaves.optJSONObject(k);
                    Street s = new Street();
                    s.id = nextId++;
                    s.code = so.optString("code");
                    s.name = so.optString("name");
                    s.county_id = county.id;
                    streets.add(s);
                }
            }
        }
    }

    public List<Province> getProvinceList() {
        return new ArrayList<>(provinces);
    }

    public List<City> getCityList(int provinceId) {
        List<City> list = new ArrayList<>();
        for (City c : cities) {
            if (c.province_id == provinceId) {
                list.add(c);
            }
        }
        return list;
    }

    public List<County> getCountyList(int cityId) {
        List<County> list = new ArrayList<>();
        for (County c : counties) {
            if (c.city_id == cityId) {
                list.add(c);
            }
        }
        return list;
    }

    public List<Street> getStreetList(int countyId) {
        List<Street> list = new ArrayList<>();
        for (Street s : streets) {
            if (s.county_id == countyId) {
                list.add(s);
            }
        }
        return list;
    }
}
