/*
 * Builds the xUtils request for every server call. Each public factory passes an endpoint name and
 * alternating key/value strings to params. params joins the endpoint onto BASE_URL plus "api/",
 * adds the stored token, and then adds the pairs as body fields, with numbers converted to strings
 * first. uploadAvatar is the one factory that also switches the request to multipart and attaches
 * a file. The result is ready to be sent, for example through RequestManager.request.
 */
package com.quatetra.thinktanklogistics.common.util.constant;

import com.quatetra.thinktanklogistics.common.util.SecurityPrefs;

import org.xutils.http.RequestParams;

import java.io.File;

/** Builds each request to the server: its path under ApiConfig.BASE_URL, the token and the values. */
public class ApiParams {
    static RequestParams params(String path, String... keyValues) {
        // For example, path "login" yields BASE_URL + "api/login".
        RequestParams params = new RequestParams(ApiConfig.BASE_URL + "api/" + path);
        // Every request carries the token saved in SecurityPrefs. When none is stored, the field
        // is still sent, as an empty string.
        params.addBodyParameter("token", SecurityPrefs.getInstance().getString("token", ""));
        // keyValues is read two at a time, so ("phone", "123", "code", null) adds phone=123 and
        // code="". An odd count drops the final key, because the loop needs i + 1 in range.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.addBodyParameter(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return params;
    }

    public static RequestParams login(String phone, String password, String code, int client) {
        // client goes out as a decimal string; for example, 2 becomes "2".
        return params("login", "phone", phone, "password", password, "code", code, "client", String.valueOf(client));
    }

    public static RequestParams smsCode(String phone) {
        return params("sms_code", "phone", phone);
    }

    public static RequestParams register(String phone, String code, String password, int role) {
        // role is sent as its decimal string, after the password.
        return params("register", "phone", phone, "code", code, "password", password, "role", String.valueOf(role));
    }

    public static RequestParams changePassword(String phone, String code, String password) {
        return params("change_password", "phone", phone, "code", code, "password", password);
    }

    public static RequestParams dictionary(String type) {
        return params("dictionary", "type", type);
    }

    public static RequestParams dictionaryData(String type) {
        // Uses the same endpoint and key as dictionary, so both build identical requests for the
        // same type.
        return params("dictionary", "type", type);
    }

    public static RequestParams messageList(int tab) {
        // tab is converted with String.valueOf, so 0 is sent as "0".
        return params("message_list", "tab", String.valueOf(tab));
    }

    public static RequestParams readMessage(String id) {
        return params("read_message", "id", id);
    }

    public static RequestParams feedback(String content) {
        return params("feedback", "content", content);
    }

    public static RequestParams commonGoodsList() {
        return params("common_goods_list");
    }

    public static RequestParams saveGoods(String name, String type) {
        return params("save_goods", "goods_name", name, "goods_type", type);
    }

    public static RequestParams goodsList() {
        return params("goods_list");
    }

    public static RequestParams saveOrder(String order) {
        // The whole order is one string field, and the caller decides its content.
        return params("save_order", "order", order);
    }

    public static RequestParams saveConsignorOrder(String order) {
        // Same endpoint and field as saveOrder.
        return params("save_order", "order", order);
    }

    public static RequestParams deleteOrder(String id) {
        return params("delete_order", "id", id);
    }

    public static RequestParams unpaidOrderCheck() {
        return params("unpaid_order_check");
    }

    public static RequestParams orderDetail(String id) {
        return params("order_detail", "id", id);
    }

    public static RequestParams consignorList() {
        return params("consignor_list");
    }

    public static RequestParams saveConsignor(String name, String contact, String phone) {
        return params("save_consignor", "consignor_name", name, "contact", contact, "contact_phone", phone);
    }

    public static RequestParams placeList(int type) {
        // type is sent as a decimal string and selects which list the server returns.
        return params("place_list", "type", String.valueOf(type));
    }

    public static RequestParams savePlace(int type, String area, String address, String contact, String mobile) {
        // A null area, address, contact or mobile is sent as an empty string rather than left out.
        return params("save_place", "type", String.valueOf(type), "area", area, "address", address, "contact", contact, "mobile", mobile);
    }

    public static RequestParams carrierList() {
        return params("carrier_list");
    }

    public static RequestParams freezeFreight(String id) {
        return params("freeze_freight", "id", id);
    }

    public static RequestParams getBalance() {
        return params("balance");
    }

    public static RequestParams getConsignorOrderList(String status) {
        return params("consignor_order_list", "status", status);
    }

    public static RequestParams consignorOrderListByStatus(String status) {
        // Builds the same request as getConsignorOrderList.
        return params("consignor_order_list", "status", status);
    }

    public static RequestParams batchBillApply(String ids) {
        // ids is one string, and its separator is up to the caller.
        return params("batch_bill_apply", "ids", ids);
    }

    public static RequestParams invoiceApply(String ids, String invoiceType) {
        return params("invoice_apply", "ids", ids, "invoice_type", invoiceType);
    }

    public static RequestParams autoSendOrder() {
        return params("auto_send_order");
    }

    public static RequestParams consignorVerify(String id) {
        return params("consignor_verify", "id", id);
    }

    public static RequestParams carrierVerify(String id) {
        return params("carrier_verify", "id", id);
    }

    public static RequestParams driverVerify(String id) {
        return params("driver_verify", "id", id);
    }

    public static RequestParams submitVerify(String name, String number) {
        return params("submit_verify", "name", name, "number", number);
    }

    public static RequestParams carrierIndex() {
        return params("carrier_index");
    }

    public static RequestParams uploadAvatar(File file) {
        // Starts from params, so the token field is already in the body before the file is added.
        RequestParams params = params("upload_avatar");
        // Multipart is switched on so the file travels as a form part next to the token.
        params.setMultipart(true);
        params.addBodyParameter("avatar", file);
        return params;
    }

    public static RequestParams getNews() {
        return params("news");
    }

    public static RequestParams getOrderList(String adCode, int radius, String orderType, String send, String receipt) {
        // adCode is sent under the key "city", and radius as a decimal string; null send or
        // receipt values become empty strings.
        return params("goods_search", "city", adCode, "radius", String.valueOf(radius), "order_type", orderType, "send", send, "receipt", receipt);
    }

    public static RequestParams consignorOrderList(String cityCode, int type, String orderType, String send, String receipt) {
        // Uses the same "goods_search" endpoint as getOrderList, with a "type" field in place of
        // "radius".
        return params("goods_search", "city", cityCode, "type", String.valueOf(type), "order_type", orderType, "send", send, "receipt", receipt);
    }

    public static RequestParams takeOrder(String id) {
        return params("take_order", "id", id);
    }

    public static RequestParams countryList() {
        return params("country_list");
    }

    public static RequestParams frequentList() {
        return params("frequent_list");
    }

    public static RequestParams deleteFrequent(String id) {
        return params("delete_frequent", "id", id);
    }

    public static RequestParams vehicleList() {
        return params("vehicle_list");
    }

    public static RequestParams deleteVehicle(String id) {
        return params("delete_vehicle", "id", id);
    }

    public static RequestParams driverOrderList() {
        return params("driver_order_list");
    }

    public static RequestParams advanceTransport(String id) {
        return params("advance_transport", "id", id);
    }

    public static RequestParams recommenderList() {
        return params("recommender_list");
    }

    public static RequestParams bankAccount(String bankName, String account) {
        // The bank name and account number are sent as given, with null becoming an empty string.
        return params("bank_account", "bank_name", bankName, "account", account);
    }
}
