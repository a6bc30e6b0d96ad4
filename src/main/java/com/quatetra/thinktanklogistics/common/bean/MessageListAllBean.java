/*
 * Server reply of messages; MessageListBean is Serializable so a single message can travel in an
 * Intent extra.
 */
package com.quatetra.thinktanklogistics.common.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListAllBean extends BaseBean {
    public List<MessageListBean> message_list;

    public static class MessageListBean implements Serializable {
        public String id;
        public String title;
        public String content;
        public String create_time;
        public int is_read;
    }
}
