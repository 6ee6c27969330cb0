/*
 * A generic ListView adapter base that holds a list of items and a row layout id, so a subclass
 * only writes convert to bind one item. getView gets a holder from ViewHolder.get, passes it to
 * convert along with the item and its position, and returns the holder's root view. The data
 * helpers replace or change mDatas and then call notifyDataSetChanged so the ListView rebuilds its
 * rows.
 */
package com.belrero.shandonggst.module.road.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belrero.shandonggst.module.road.view.ViewHolder;

import java.util.List;

/****
 * 封装的BaseAdapter，针对ListView复用
 */
public abstract class CustomBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    private int layoutId;//布局Id

    /****
     * 构造函数，传递需要的数据
     *
     * @param context  上下文
     * @param mDatas   ListView的数据源
     * @param layoutId Item的布局Id
     */
    public CustomBaseAdapter(Context context, List<T> mDatas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // An empty list returns null instead of indexing into it.
        return mDatas.size() == 0 ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //通过ViewHolder的get方法复用convertView
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        // convert receives the item from getItem, so subclasses must handle a null item.
        this.convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /***
     * 由子类实现，绑定Item数据
     *
     * @param holder   ViewHolder
     * @param t        数据对象
     * @param position Item的位置
     */
    public abstract void convert(ViewHolder holder, T t, int position);


    /**
     * 更新数据
     */
    public void setData(List<T> datas) {
        // Stores the caller's list itself, not a copy, so later changes to it appear after the
        // next notify.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 添加更多数据
     */
    public void addData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addFirstData(List<T> datas, ListView listView) {
        // New items are inserted ahead of the existing ones, keeping their given order.
        mDatas.addAll(0, datas);
        notifyDataSetChanged();
        // For example, inserting 3 items moves the old first row to index 3, and selecting index 3
        // keeps that row at the top of the visible list.
        listView.setSelection(datas.size());
    }

    /**
     * 返回所有数据
     */
    public List<T> getList() {
        return mDatas;
    }
}
