package com.dtk.lib_base.entity.index;

import java.util.List;

/**
 * One page of a goods list and the number of goods in the whole list.
 */
public class GoodsPageBean {

    private int total;
    private List<IndexGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<IndexGoodsBean> getList() {
        return list;
    }
}
