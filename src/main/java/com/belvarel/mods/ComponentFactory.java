package com.belvarel.mods;

//项目创建工厂
public interface ComponentFactory
{
	//创建指定位置项目的组件容器
	ComponentContainer createComponent(int position);
}
