/*
 * Carries a list of Product beans as a serializable payload.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductsResponseData implements Serializable {
    /**
     * Initialised to an empty list, so a new instance returns an empty list, not null, from
     * getProductArr.
     */
    private ArrayList<Product> productArr = new ArrayList<>();


    public ArrayList<Product> getProductArr() {
        return productArr;
    }

    public void setProductArr(ArrayList<Product> productArr) {
        this.productArr = productArr;
    }

}
