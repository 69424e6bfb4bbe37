package com.belvarel.mods;

/** Only the type of ZhuylActivity.uiHelper, which nothing assigns. */
public class UiHelper
{
}
