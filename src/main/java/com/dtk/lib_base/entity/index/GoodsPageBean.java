package com.dtk.lib_base.entity.index;

import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;

import java.util.List;

/**
 * One page of a goods list and the number of goods in the whole list.
 */
public class GoodsPageBean {

    /**
     * total is the whole list's size; list holds only one page of it.
     */
    private int total;
    private List<NormGoodsBeanJava> list;

    public int getTotal() {
        return total;
    }

    public List<NormGoodsBeanJava> getList() {
        return list;
    }
}
