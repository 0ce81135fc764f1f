package com.pelritra.dealer.prolate.net;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged result: its items and the position of the page in the whole list.
 */
public class Page<T> {

    private long totalCount;
    private long pageSize;
    private long pageNumber;
    private List<T> datas = new ArrayList<>();

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * The list itself, so callers may change it.
     */
    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    /**
     * True while pages after this one hold items, e.g. page 2 of size 20 with 41 items.
     */
    public boolean hasNext() {
        return pageNumber * pageSize < totalCount;
    }
}
