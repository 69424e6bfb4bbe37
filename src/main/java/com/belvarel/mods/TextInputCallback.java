package com.belvarel.mods;

/** EditTextCallback under the name PromptDialog's users give it. */
public interface TextInputCallback extends EditTextCallback {
}
