/*
 * Pairs paging information with one page of product entries for a flow-product listing.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.List;

public class GetFlowProductData implements Serializable {
    private PageBean page;
    /**
     * Neither field is initialized, so both getters return null until set.
     */
    private List<ProductArrBean> productArr;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ProductArrBean> getProductArr() {
        return productArr;
    }

    public void setProductArr(List<ProductArrBean> productArr) {
        this.productArr = productArr;
    }

}
