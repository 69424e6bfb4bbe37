/*
 * List adapter that caches its items as an array, either given directly or copied from an
 * ObjectList. It builds each row view through a ComponentFactory from the first component of the
 * container that the factory creates. notifyDataSetChanged copies the ObjectList again before
 * notifying, so edits to the list show only after refresh.
 */
package com.belvarel.mods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

//自定义适配器，只提供获取项目的功能。
public class ComponentListAdapter extends CustomListAdapter
{
	//项目缓存
	private Object[] items;
	
	//项目源
	private ObjectList source;
	
	//项目创建工厂，未设置时获取视图会出现空指针异常
	private ComponentFactory itemFactory;
	
	//获取项目数量（生效值）
	public int getCount()
	{
		return items.length == 0 ? 0 : items.length;
	}
	
	//获取指定位置项目
	public Object getItem(int index)
	{
		// Returns null for an empty cache; otherwise an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		return items.length == 0 ? null : items[index];
	}
	
	//获取项目位置
	public long getItemId(int position)
	{
		return position;
	}
	
	//通过项目工厂获取指定位置项目的视图
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		return getView(position, convertView, parent);
	}
	
	//同上
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// convertView is ignored, so each call builds a fresh container and returns its
		// first-added component's view.
		return (itemFactory != null ? itemFactory.createComponent(position) : null).getFirstComponent().getView();
	}
	
	public Object getItemAt(int index)
	{
		return getItem(index);
	}
	
	//从项目源重新读取项目后通知数据发生了改变
	@Override
	public void notifyDataSetChanged()
	{
		// With the Object[] constructor there is no source, so the cached array stays as given.
		if (source != null)
			items = source.toObjectArray(new Object[0]);
		super.notifyDataSetChanged();
	}
	
	//设置从ObjectList更新item的适配器
	//source 项目源
	public ComponentListAdapter(ObjectList source)
	{
		this.source = source;
		this.items = source.toObjectArray(new Object[0]);
	}
	
	//设置从Object[]更新item的适配器
	//items 项目
	public ComponentListAdapter(Object[] items)
	{
		this.items = items;
	}
	
	//通知项目发生变化
	public void refresh()
	{
		notifyDataSetChanged();
	}
	
	public Object lookupItem(int position)
	{
		return getItemAt(position);
	}
	
	//设置项目创建工厂
	//itemFactory 项目创建工厂
	public void setItemFactory(ComponentFactory itemFactory)
	{
		this.itemFactory = itemFactory;
	}
}
