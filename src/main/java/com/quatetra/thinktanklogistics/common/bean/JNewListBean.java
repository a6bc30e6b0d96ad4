/*
 * Server reply of news items, each with a title, an image address and a target URL.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.util.List;

public class JNewListBean extends BaseBean {
    public List<NewsListBean> news_list;

    public static class NewsListBean {
        public String id;
        public String title;
        public String image;
        public String url;
    }
}
