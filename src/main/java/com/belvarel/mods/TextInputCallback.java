package com.belvarel.mods;

/** InputCallback2 under the name PromptDialog's users give it. */
public interface TextInputCallback extends InputCallback2 {
}
