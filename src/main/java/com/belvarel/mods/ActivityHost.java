package com.belvarel.mods;

/** Base of the home page and the project list; the same framework as BaseActivity. */
public class ActivityHost extends BaseActivity
{
}
