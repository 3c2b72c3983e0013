/*
 * Holds one category node: an id, a name, a separate display name, and child categories that form
 * a tree. The same object also carries a hot list, a key and a select flag. This lets one type
 * serve both the tree and an indexed pick list.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 品类. key, hot and select are local: key marks the first entry of a letter group.
 */
public class SelectClassModel implements Serializable {
    private int cate_id;
    private String cate_name;
    /**
     * The display name is kept apart from cate_name, so a caller can show a different label
     * without losing the real name.
     */
    private String show_cate_name;
    /**
     * Children are the same type, so the tree can nest to any depth. There is no setter, so only
     * deserialization fills this list.
     */
    private List<SelectClassModel> child;
    private String key;
    private List<SelectClassModel> hot;
    /**
     * Defaults to false, so parsed categories start unselected.
     */
    private boolean select;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getShow_cate_name() {
        return show_cate_name;
    }

    public void setShow_cate_name(String show_cate_name) {
        this.show_cate_name = show_cate_name;
    }

    public List<SelectClassModel> getChild() {
        return child;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<SelectClassModel> getHot() {
        return hot;
    }

    public void setHot(List<SelectClassModel> hot) {
        this.hot = hot;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
