package com.belvarel.mods;

class SymbolInputEditAction implements ClickAction {
    final ShezActivity activity;

    SymbolInputEditAction(ShezActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        try {
            ModConfig.separators = activity.promptEdit("自定义符号栏", ModConfig.separators, "");
            activity.rootView.put("文本编辑器_符号", ModConfig.separators);
        } catch (Exception e) {}
    }
}
