/*
 * Exposes an int item type, which callers can use to tell apart different kinds of entries held in
 * one list.
 */
package com.talsarex.bigdoctor.module;

public interface MultiItemEntity {
    public abstract int getItemType();
}
