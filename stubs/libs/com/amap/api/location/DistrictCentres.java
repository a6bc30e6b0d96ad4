/*
 * Stand-in data, not part of the AMap SDK: the centres of the districts that the replacement
 * server's regions hold (code, name, latitude, longitude). The location stand-in takes a fix's
 * area code from the nearest centre, and the replacement server measures order distances with it.
 */
package com.amap.api.location;

public class DistrictCentres {
    static final Object[][] TABLE = {
            {"310115", "浦东新区", 31.2215, 121.5447},
            {"310112", "闵行区", 31.1129, 121.3817},
            {"320102", "玄武区", 32.0487, 118.7978},
            {"320115", "江宁区", 31.9527, 118.8399},
            {"320508", "姑苏区", 31.3119, 120.6175},
            {"320583", "昆山市", 31.3846, 120.9808},
            {"330106", "西湖区", 30.2595, 120.1300},
            {"330110", "余杭区", 30.4213, 120.2994},
            {"440106", "天河区", 23.1246, 113.3613},
            {"440305", "南山区", 22.5333, 113.9304},
    };

    /** The area code of the district whose centre is nearest to the point. */
    public static String nearest(double latitude, double longitude) {
        String best = null;
        double bestKm = Double.MAX_VALUE;
        for (Object[] row : TABLE) {
            double distance = km(latitude, longitude, (double) row[2], (double) row[3]);
            if (distance < bestKm) {
                best = (String) row[0];
                bestKm = distance;
            }
        }
        return best;
    }

    /** The centre {latitude, longitude} of the district with this area code, or null when none has it. */
    public static double[] centre(String code) {
        for (Object[] row : TABLE) if (row[0].equals(code)) return new double[]{(double) row[2], (double) row[3]};
        return null;
    }

    /** The great-circle distance between two points, in kilometres. */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
