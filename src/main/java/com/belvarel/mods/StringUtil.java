package com.belvarel.mods;

/** The same helpers as StringUtils, under the other name. */
public class StringUtil extends StringUtils
{
}
