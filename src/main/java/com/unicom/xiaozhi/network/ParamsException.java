/*
 * Signals bad field arrays passed to HttpUtils request methods.
 */
package com.unicom.xiaozhi.network;

public class ParamsException extends Exception{
    public ParamsException(){
        super("输入的参数不对等,或者输入有误");
    }
}
