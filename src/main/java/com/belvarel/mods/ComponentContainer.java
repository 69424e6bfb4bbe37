/*
 * Keeps named BaseDrawView components in insertion order and tags each added view with this
 * container; put and get are aliases.
 */
package com.belvarel.mods;

import java.util.LinkedHashMap;

//组件容器
//按名称保存组件，并把组件视图的Tag设为所在的容器
public class ComponentContainer
{
	private LinkedHashMap addComponent = new LinkedHashMap();
	public void addComponent(String name, BaseDrawView component)
	{
		// Reusing a name replaces the component but keeps its original position in the order.
		addComponent.put(name, component);
		component.getView().setTag(this);
	}

	public void put(String name, BaseDrawView component)
	{
		addComponent(name, component);
	}

	public BaseDrawView get(String name)
	{
		return getComponent(name);
	}
	
	//获取组件
	public BaseDrawView getComponent(String name)
	{
		// Unknown names throw NullPointerException rather than returning null.
		if (addComponent.containsKey(name))
		return (BaseDrawView)(addComponent.get(name));
		else throw new NullPointerException("组件容器中未找到组件: " + name);
	}
	
	//获取第一个添加的组件
	public BaseDrawView getFirstComponent()
	{
		// Throws NoSuchElementException on an empty container.
		return (BaseDrawView)(addComponent.values().iterator().next());
	}
}
