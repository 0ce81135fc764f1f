/*
 * Holds the parsed JSON envelope of a response: a numeric code, a success flag, a message and an
 * untyped data payload. The format methods convert data through JsonUtils into a single object, a
 * list, or a Page. The Page is built from a map with totalCount, pageSize, pageNumber and content
 * entries.
 */
package com.pelritra.dealer.prolate.net;

import com.echoleaf.frame.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口请求结果对象
 * 返回结果模版
 */
public class Result implements Serializable {

    protected int code;
    protected Object data;
    protected String message;
    protected boolean success;


    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public <T> T formatData(Class<T> classType) {
        return JsonUtils.read(data, classType);
    }

    /**
     * Never returns null: when JsonUtils yields null, an empty list is returned instead.
     */
    public <T> List<T> formatDatas(Class<T> classType) {
        List<T> datas = JsonUtils.readList(data, classType);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    /**
     * Counts are read through toString and Long.valueOf, so the map may hold either numbers or
     * numeric strings. The three count keys must be present, since their values are dereferenced.
     * A missing or unreadable content list only gives a page with no items.
     */
    public <T> Page<T> formatPages(Class<T> classType) {
        Map map = JsonUtils.read(data, Map.class);
        Page<T> page = new Page<T>();
        page.setTotalCount(Long.valueOf(map.get("totalCount").toString()));
        page.setPageSize(Long.valueOf(map.get("pageSize").toString()));
        page.setPageNumber(Long.valueOf(map.get("pageNumber").toString()));
        List<T> datas = JsonUtils.readList(map.get("content"), classType);
        if (datas == null) {
            datas = new ArrayList<>();
        }
        page.setDatas(datas);
        return page;
    }

}
