/*
 * Lets the user edit the text editor's symbol bar in a prompt prefilled with ModConfig.separators.
 * A non-empty result is stored both in ModConfig and in settings.
 */
package com.belvarel.mods;

class SymbolInputEditAction implements ClickAction {
    final ShezActivity activity;

    SymbolInputEditAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        try {
            String symbols = activity.promptEdit("自定义符号栏", ModConfig.separators, "");
            // 取消 (like an emptied field) returns "", which keeps the current symbols.
            if (symbols.isEmpty()) return;
            ModConfig.separators = symbols;
            activity.settings.putValue("文本编辑器_符号", ModConfig.separators);
        } catch (Exception e) {}
    }
}
