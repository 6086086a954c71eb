/*
 * Holds one page of the user's share history: a count and the page's entries, each a shared goods
 * with its title, picture, price, status, date and points. It has no setters and no constructor,
 * so its values can only be set by reflection, as a JSON parser does.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * One page of the user's share history.
 */
public class ShareHistoryListResponse {

    private int total;
    private List<ShareHistoryItem> list;

    public int getTotal() {
        return total;
    }

    public List<ShareHistoryItem> getList() {
        return list;
    }

    public static class ShareHistoryItem {
        private String goodsId;
        private String title;
        private String pic;
        private String price;
        private String status;
        private String date;
        private String points;

        public String getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getPoints() {
            return points;
        }
    }
}
