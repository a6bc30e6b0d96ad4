/*
 * Builds the server's base address once, when the class loads, and makes each page address by
 * appending a fixed path to it.
 */
package com.quatetra.thinktanklogistics.common.util.constant;

import com.quatetra.thinktanklogistics.MyApplication;

/** The server's address, from the manifest setting "api_base_url", and the pages it serves. */
public class ApiConfig {
    /**
     * Set during static initialisation, so a change to the system property after this class has
     * loaded does not reach any of these addresses.
     */
    public static final String BASE_URL = baseUrl();
    public static final String SERVICE_TERMS_URL = BASE_URL + "page/service_terms";
    public static final String PRIVACY_URL = BASE_URL + "page/privacy";
    public static final String USER_SERVICE_AGREEMENT_URL = BASE_URL + "page/user_service_agreement";
    public static final String PRIVACY_POLICY_URL = BASE_URL + "page/privacy_policy";
    public static final String USER_AUTHORIZATION_AGREEMENT_URL = BASE_URL + "page/user_authorization_agreement";
    public static final String STATEMENT_AND_TERMS_URL = BASE_URL + "page/statement_and_terms";
    public static final String ABOUT_URL = BASE_URL + "page/about";
    public static final String contractUrl = BASE_URL + "page/contract";

    private static String baseUrl() {
        // A non-empty system property takes precedence over the manifest value.
        String url = System.getProperty("api.base.url");
        if (url == null || url.isEmpty()) url = MyApplication.getMetaData("api_base_url");
        // Adds a slash only when it is missing, so every address below is BASE_URL plus "page/..."
        // with exactly one separator.
        return url.endsWith("/") ? url : url + "/";
    }
}
