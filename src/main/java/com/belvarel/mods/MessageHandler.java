/*
 * Applies messages posted to a FileTextView's handler. Code 257 sets the view's text from the
 * message object, 258 shows a failure toast, and any other code is ignored.
 */
package com.belvarel.mods;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler
{
  final FileTextView target;
  
  MessageHandler(FileTextView owner)
  {
    target = owner;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    default: 
      return;
    case 257: 
      // obj must be non-null for code 257, since toString is called on it.
      target.setText(message.obj.toString());
      return;
    case 258: 
      target.showToast("打开失败");
      return;
    }
  }
}
