/*
 * Holds the list of function-entrance icons plus one separate ggIcon entry.
 */
package com.unicom.xiaozhi.network.NetBean;

import java.io.Serializable;
import java.util.ArrayList;

public class FunctionEntranceMsgData implements Serializable {
    private ArrayList<FunctionEntrance> iconArr;
    private FunctionEntrance ggIcon;

    /**
     * Only iconArr starts as an empty list; ggIcon stays null until set, so callers must
     * null-check it.
     */
    public FunctionEntranceMsgData() {
        iconArr = new ArrayList<FunctionEntrance>();
    }

    public ArrayList<FunctionEntrance> getIconArr() {
        return iconArr;
    }

    public void setIconArr(ArrayList<FunctionEntrance> iconArr) {
        this.iconArr = iconArr;
    }

    public FunctionEntrance getGgIcon() {
        return ggIcon;
    }

    public void setGgIcon(FunctionEntrance ggIcon) {
        this.ggIcon = ggIcon;
    }
}
