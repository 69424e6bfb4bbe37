/*
 * Declares a single parameterless callback, call(), with no result.
 */
package com.belvarel.mods;

public abstract interface Callback
{
  public abstract void call();
}
