package com.lorvotia.YoungRadioZango.data.bean;

import java.util.List;

/**
 * A page of videos: the home page or one category.
 */
public class TabVideoBean2 {
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        private int video_id;
        /**
         * Only type 2 with a video_link can be downloaded.
         */
        private int type;
        private String name;
        private String video_link;
        private String category;

        public int getVideo_id() {
            return video_id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getVideo_link() {
            return video_link;
        }

        public String getCategory() {
            return category;
        }
    }
}
