/*
 * A mutable box for one boolean flag, false until setFlag is called.
 */
package com.unicom.xiaozhi.holder;

public class FlagHolder {
    private boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
