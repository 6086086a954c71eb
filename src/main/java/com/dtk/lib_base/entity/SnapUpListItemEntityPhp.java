package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * One snap-up ranking list: its banner picture, its deadline and the server's time (seconds), and
 * its goods, best first.
 */
public class SnapUpListItemEntityPhp {

    private String banner;
    private long deadline;
    /**
     * Counting down from deadline minus server_time avoids the phone's clock: a deadline of 1000
     * and a server_time of 400 leave 600 seconds.
     */
    private long server_time;
    /**
     * The order matters, because the goods come best first.
     */
    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
