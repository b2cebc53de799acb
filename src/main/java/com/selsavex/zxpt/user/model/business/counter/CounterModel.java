/*
 * Holds a titled counter as a current value and a total, both plain ints that callers set
 * directly.
 */
package com.selsavex.zxpt.user.model.business.counter;

public class CounterModel {
    private int total;
    private int current;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Zero and negative totals both count as no total; only 1 or more returns true.
     */
    public boolean hasTotal() {
        return getTotal() > 0;
    }

    public boolean hasCurrent() {
        return getCurrent() > 0;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }
}
