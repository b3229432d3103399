/*
 * Plain reply of the feedback post: a result code and a message.
 */
package com.lorvotia.YoungRadioZango.data.bean;

public class CommonBeans {
    public int code;
    public String msg;
}
