// Stand-in for AMap's POI search (a remote service of AMap's servers, not reachable from this
// build): it answers from a small list of places, those whose name or address holds the keyword
// (or the category) in the query's city, or, with a search bound, those within the bound's range
// of its centre, nearest first; one page of the query's page size. Answers come on the main thread with AMap's success code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Each search filters the fixed table, either by distance from the bound's centre or by city,
 * keyword and category, then cuts one page and posts it.
 */
public class PoiSearch {
    /** name, address, province, city, cityCode, adCode, latitude, longitude */
    private static final String[][] PLACES = {
            {"天安门", "东城区东长安街", "北京市", "北京市", "010", "110101", "39.908692", "116.397477"},
            {"北京南站", "丰台区永外大街车站路12号", "北京市", "北京市", "010", "110106", "39.865195", "116.378495"},
            {"北京西站", "丰台区莲花池东路118号", "北京市", "北京市", "010", "110106", "39.894829", "116.321592"},
            {"中关村", "海淀区中关村大街", "北京市", "北京市", "010", "110108", "39.983424", "116.322987"},
            {"首都国际机场T3航站楼", "顺义区首都机场路", "北京市", "北京市", "010", "110113", "40.052576", "116.614735"},
            {"国贸", "朝阳区建国门外大街1号", "北京市", "北京市", "010", "110105", "39.908721", "116.459689"},
            {"人民广场", "黄浦区人民大道", "上海市", "上海市", "021", "310101", "31.231706", "121.472644"},
            {"上海虹桥站", "闵行区申贵路1500号", "上海市", "上海市", "021", "310112", "31.194337", "121.320281"},
            {"陆家嘴", "浦东新区陆家嘴环路", "上海市", "上海市", "021", "310115", "31.236273", "121.501593"},
            {"广州塔", "海珠区阅江西路222号", "广东省", "广州市", "020", "440105", "23.106414", "113.324553"},
            {"广州南站", "番禺区石壁街道", "广东省", "广州市", "020", "440113", "22.988562", "113.269291"},
            {"深圳北站", "龙华区致远中路28号", "广东省", "深圳市", "0755", "440309", "22.609725", "114.029113"},
            {"世界之窗", "南山区深南大道9037号", "广东省", "深圳市", "0755", "440305", "22.534668", "113.973129"},
            {"春熙路", "锦江区春熙路", "四川省", "成都市", "028", "510104", "30.657420", "104.080989"},
            {"成都东站", "成华区邛崃山路333号", "四川省", "成都市", "028", "510108", "30.629489", "104.141015"},
            {"西湖", "西湖区龙井路1号", "浙江省", "杭州市", "0571", "330106", "30.242865", "120.148937"},
            {"杭州东站", "上城区天城路1号", "浙江省", "杭州市", "0571", "330102", "30.290851", "120.212600"},
            {"武汉站", "洪山区白云路", "湖北省", "武汉市", "027", "420111", "30.607510", "114.423790"},
            {"大雁塔", "雁塔区雁塔路", "陕西省", "西安市", "029", "610113", "34.218720", "108.964460"},
            {"钟楼", "碑林区东大街", "陕西省", "西安市", "029", "610103", "34.261064", "108.947077"},
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString == null ? "" : queryString;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The search runs on the calling thread; only the listener call is posted. The result carries
     * a null query and bound, page size 20 and page count 1, whatever the query set.
     */
    public void searchPOIAsyn() {
        final PoiResult result = PoiResult.createPagedResult(null, null, new ArrayList<String>(),
                new ArrayList<com.amap.api.services.core.SuggestionCity>(), 20, 1, search());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> items = new ArrayList<>();
        for (String[] p : PLACES) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(p[6]), Double.parseDouble(p[7]));
            if (bound != null) {
                int distance = (int) distance(bound.getCenter(), point);
                if (distance > bound.getRange()) {
                    continue;
                }
                PoiItem item = item(p, point);
                item.setDistance(distance);
                items.add(item);
            } else if (inCity(p) && (matches(p, query.getQueryString()) && matches(p, query.getCategory()))) {
                items.add(item(p, point));
            }
        }
        if (bound != null) {
            Collections.sort(items, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        // Pages count from 0 here. pageNum 1 with page size 20 starts at item 20, past this
        // 20-place table, so it gives an empty page.
        int from = Math.min(items.size(), query.pageNum * query.pageSize);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + query.pageSize)));
    }

    private boolean inCity(String[] p) {
        String city = query.getCity();
        // A city matches by name prefix either way, by city code, by adcode, or by the first four
        // digits of a six-digit code. So "北京", "010" and "110000" all select the Beijing rows.
        return city.isEmpty() || p[3].startsWith(city) || city.startsWith(p[3].replace("市", ""))
                || city.equals(p[4]) || city.equals(p[5]) || (city.length() == 6 && p[5].startsWith(city.substring(0, 4)));
    }

    private static boolean matches(String[] p, String keyword) {
        return keyword.isEmpty() || p[0].contains(keyword) || p[1].contains(keyword);
    }

    private static PoiItem item(String[] p, LatLonPoint point) {
        PoiItem item = new PoiItem(p[5] + "-" + p[0], point, p[0], p[1]);
        item.setProvinceName(p[2]);
        item.setCityName(p[3]);
        item.setCityCode(p[4]);
        item.setAdCode(p[5]);
        return item;
    }

    /** Metres between two points on the sphere. */
    static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
