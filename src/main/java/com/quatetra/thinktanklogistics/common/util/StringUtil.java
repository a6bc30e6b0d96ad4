package com.quatetra.thinktanklogistics.common.util;

public class StringUtil {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** JSON of a bean, as the server takes it. */
    public static String serialize(Object value) {
        return GsonUtils.getGson().toJson(value);
    }

    /** Text of a value: a string as it is, null as "", anything else as JSON. */
    public static String stringify(Object value) {
        return value == null ? "" : value instanceof String ? (String) value : serialize(value);
    }

    /** Area names are "province city district" separated by spaces; this keeps city and district. */
    public static String formatArea(String area) {
        if (area == null) return "";
        String[] parts = area.trim().split("\\s+");
        return parts.length > 2 ? parts[parts.length - 2] + " " + parts[parts.length - 1] : area.trim();
    }

    /** An address without the separators of its area part. */
    public static String formatAddress(String address) {
        return address == null ? "" : address.replaceAll("\\s+", "");
    }

    public static String formatPlace(String place) {
        return formatArea(place);
    }
}
