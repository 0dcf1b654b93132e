/*
 * Generic page of results in which rows holds the items and count is set independently. count is
 * never checked against rows.size(), and both are null until set.
 */
package com.evvitia.iousave.www.entity;

import java.util.ArrayList;

public final class Page<T> {

    private Integer count;
    private ArrayList<T> rows;

    public final Integer getCount() {
        return this.count;
    }

    public final void setCount(Integer count) {
        this.count = count;
    }


    public final ArrayList<T> getRows() {
        return this.rows;
    }

    public final void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

}
