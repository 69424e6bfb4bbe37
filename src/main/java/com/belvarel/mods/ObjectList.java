/*
 * Raw ArrayList with named wrappers for common list operations.
 */
package com.belvarel.mods;

import java.util.ArrayList;

//对象集
public class ObjectList extends ArrayList
{
	//添加项目
	public void addItem(Object item)
	{
		add(item);
	}
	
	//获取当前位置项目
	public Object getItemAt(int index)
	{
		try
		{
		return get(index);
		}
		catch (Exception e)
		{
			// Any lookup error becomes this fixed message, and the index is lost.
			throw new RuntimeException("集合取项目错误: 索引超过集合下标");
		}
	}
	
	//将当前集合转为字符串数组
	public String[] toStringArray()
	{
		// Throws ArrayStoreException for non-String items.
		return (String[])toArray(new String[0]);
	}
	
	//将当前集合转为对象数组
	public Object[] toObjectArray(Object[] array)
	{
		return toArray(array);
	}
	
	//重新设置当前位置项目
	public void setItemAt(int index, Object object)
	{
		// An index at or past size is ignored, but a negative index still throws from set.
		if (index < size())
		set(index, object);
	}
	
	//判断集合是否为空
	public boolean isEmptyList()
	{
		return isEmpty();
	}
	
	//删除集合的所有项目
	public void clearItems()
	{
		clear();
	}
}
